package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationHelperTest {

    @Test
    public void downloadNotificationFindsNoManagerUnderItsHiddenServiceName() {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationHelper helper = NotificationHelper.getInstance(context);

        // the service name is a hidden string (""): no manager, so showing fails at the notification channel
        assertThrows(NullPointerException.class,
                () -> helper.show("Weather radar", "Downloading", "apk-1", 0, NotificationHelper.STYLE_SIMPLE));
        // and the updates do nothing
        helper.updateProgress(50, "apk-1");
        helper.showDownloadComplete(new File(context.getCacheDir(), "radar.apk"), "apk-1");
        assertEquals(0, shadowOf(manager).size());
        assertNull(helper.getFile("apk-1"));
    }
}
