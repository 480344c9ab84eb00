package com.kwad.sdk.core.download.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.DownloadManager2;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationHelperTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        ServiceProvider.put(AppContextService.class, null);
    }

    @Test
    public void progressNotificationInfoIsBuiltFromTheTask() {
        DownloadTask task = new DownloadTask(7, "/tmp/app.apk");
        task.setProgress(250, 1000);
        task.setPaused(true);

        NotificationHelper.NotificationInfo info =
                NotificationHelper.NotificationInfo.createFromTask(task, "downloading", null, false, 0);

        assertEquals(25, info.getProgress());
        assertTrue(info.isPaused());
        assertEquals("downloading", info.getStatus());
        assertEquals("", info.getName());
    }

    // The receiver's actions and extra key are hidden strings (empty here).
    @Test
    public void shownNotificationRegistersTheReceiverThatCancelsItsDownload() {
        KsAdSDK.init(app, new SdkConfig.Builder().appId("app").build());
        DownloadTask task = new DownloadTask(42, "/tmp/app.apk");
        DownloadManager2.getInstance().addTask(task);

        NotificationHelper.showNotification(42, new Notification());
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof NotificationHelper.ActionReceiver) {
                registered = true;
                // only the app's own notification intents may reach it
                assertEquals(Context.RECEIVER_NOT_EXPORTED, wrapper.flags);
            }
        }
        assertTrue(registered);

        app.sendBroadcast(new Intent("").putExtra("", 42));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(DownloadManager2.getInstance().getTask(42));
    }
}
