package com.lanravex.ads;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import app.notify.NotificationHelper;

/**
 * The download notification's action reaches the receiver, which acts only on a download whose finished file the
 * notification helper recorded. The helper looks its notification manager up under a hidden name (""), gets none and
 * records nothing, so the action leaves the download task in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdDownloadReceiverTest {

    @Test
    public void actionOfADownloadWithNoRecordedFileLeavesItsTask() {
        Application app = ApplicationProvider.getApplicationContext();
        String url = "http://localhost/app.apk";
        SharedPreferences tasks = app.getSharedPreferences("ad_download_tasks", Context.MODE_PRIVATE);
        tasks.edit().putString(url, "1").commit();
        NotificationHelper.getInstance(app).showDownloadComplete(new File(app.getCacheDir(), "app.apk"), url);

        // the action and the extras as the helper's notification intent carries them (hidden names: "")
        new AdDownloadReceiver().onReceive(app, new Intent("").putExtra("", url));
        assertTrue(tasks.contains(url));
    }
}
