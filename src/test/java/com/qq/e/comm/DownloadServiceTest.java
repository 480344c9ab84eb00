package com.qq.e.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.ManagerHub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadServiceTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void startsAndHandsItsIntentToTheDelegateOnceLoaded() throws Exception {
        GDTAdSdk.initWithoutStart(app, "1101");
        DownloadService.enterAPPDownloadListPage(app);
        Intent intent = shadowOf(app).getNextStartedService();
        DownloadService service = Robolectric.buildService(DownloadService.class, intent)
                .create().startCommand(0, 7).get();
        assertEquals(1, service.pendingCommands.size());

        ManagerHub.EXECUTOR.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(service.delegate);
        assertTrue(service.pendingCommands.isEmpty());
        assertEquals(7, shadowOf(service).getStopSelfId());
    }

    @Test
    public void dropsIntentsWithoutAnAppId() {
        GDTAdSdk.initWithoutStart(app, "1101");
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();

        assertEquals(Service.START_NOT_STICKY,
                service.onStartCommand(new Intent(app, DownloadService.class), 0, 1));
        assertTrue(service.pendingCommands.isEmpty());
        assertNull(service.delegate);

        service.onStartCommand(null, 0, 2);
        assertEquals(2, shadowOf(service).getStopSelfId());
    }
}
