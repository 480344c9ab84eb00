package app.remote.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import app.crypto.aes.ApplicationHolder;
import com.mxw.sjtdzt.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateDialogsTest {

    @Test
    public void confirmingTheUpdateAsksToRestartWithTheVersion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApplicationHolder.INSTANCE.init(activity);

        UpdateDialogs.showConfirmDialog(activity);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.zld), shadowOf(confirm).getTitle().toString());
        assertEquals(activity.getString(R.string.pyw), shadowOf(confirm).getMessage().toString());

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(confirm, restart);
        assertEquals(activity.getString(R.string.mbt), shadowOf(restart).getTitle().toString());
        assertTrue(shadowOf(restart).getMessage().toString().contains("1.0"));
    }
}
