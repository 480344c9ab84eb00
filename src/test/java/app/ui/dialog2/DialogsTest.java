package app.ui.dialog2;

import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pay SDK's message and popup dialogs look their layouts up by hidden names (""), which name no layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogsTest {
    @Test
    public void messageAndPopupDialogsFindNoLayoutUnderTheirHiddenNames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertThrows(Resources.NotFoundException.class, () -> new MessageDialog(activity, 600, "Monthly pass"));
        assertThrows(Resources.NotFoundException.class,
                () -> PayManager.getInstance().showPayFailDialog(activity, new PayParams()));
    }
}
