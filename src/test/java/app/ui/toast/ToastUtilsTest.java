package app.ui.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToastUtilsTest {
    @Test
    public void customToastShowsTheTextInTheToastLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Toast toast = ToastUtils.showCustomToast(activity, "Saved");

        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals("Saved", ((TextView) toast.getView()).getText().toString());
        assertEquals(Gravity.CENTER, toast.getGravity());
    }
}
