package app.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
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
    public void adAppDownloadShowsItsProgressThenCompletes() {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationHelper helper = NotificationHelper.getInstance(context);

        helper.show("Weather radar", "Downloading", "apk-1", 0, NotificationHelper.STYLE_SIMPLE);
        assertEquals(1, shadowOf(manager).size());

        helper.showDownloadComplete(new File(context.getCacheDir(), "radar.apk"), "apk-1");
        Notification done = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(1, shadowOf(manager).size());
        assertEquals(100, done.extras.getInt(Notification.EXTRA_PROGRESS));
    }
}
