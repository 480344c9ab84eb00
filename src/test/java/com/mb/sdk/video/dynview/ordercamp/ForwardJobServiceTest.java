package com.mb.sdk.video.dynview.ordercamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForwardJobServiceTest {

    private static JobParameters job(Bundle transientExtras) {
        return new JobParameters(null, null, 1, new PersistableBundle(), transientExtras, null, 0,
                false, false, false, null, null, null);
    }

    @Test
    public void jobAndReceiverRelayTheirIntentLocally() {
        Context context = ApplicationProvider.getApplicationContext();
        List<Intent> relayed = new ArrayList<>();
        // the relay actions are hidden strings, which decode to ""
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                relayed.add(intent);
            }
        }, new IntentFilter(""));

        ForwardJobService service = Robolectric.setupService(ForwardJobService.class);
        assertFalse(service.onStartJob(job(new Bundle())));

        Bundle extras = new Bundle();
        extras.putParcelable("", new Intent("source.action"));
        // the relay is sent at once: nothing is left for the job to finish
        assertFalse(service.onStartJob(job(extras)));
        new ForwardReceiver().onReceive(context, new Intent("system.event"));
        ShadowLooper.idleMainLooper();

        assertEquals(2, relayed.size());
        Intent forwarded = relayed.get(0).getParcelableExtra("");
        assertEquals("source.action", forwarded.getAction());
    }
}
