package ads.nativead.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feed ad's layout takes the background colour its caller sets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdLayoutTest {
    @Test
    public void rootBackgroundTakesTheColour() {
        NativeAdLayout layout = new NativeAdLayout(ApplicationProvider.getApplicationContext());
        layout.setRootViewBg(Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) layout.getBackground()).getColor());
    }
}
