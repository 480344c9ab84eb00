/*
 * Job service that, on API 26 and above, takes an Intent from the job's transient extras and
 * rebroadcasts it inside a new local broadcast intent, then reports the job as already finished.
 */
package com.mb.sdk.video.dynview.ordercamp;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.crypto.StringDecryptKt;

public class ForwardJobService extends JobService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return Service.START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // getTransientExtras exists only from API 26, so on older versions the job does nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            Intent sourceIntent = jobParameters.getTransientExtras().getParcelable(StringDecryptKt.decrypt2(new byte[]{}, 4));
            if (sourceIntent != null) {
                Intent forwardIntent = new Intent(StringDecryptKt.decrypt2(new byte[]{}, 16));
                forwardIntent.putExtra(StringDecryptKt.decrypt2(new byte[]{}, 28), sourceIntent);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(forwardIntent);
                // Returning false tells the scheduler that no work continues in the background, so
                // jobFinished is never needed.
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // False means a stopped job is not rescheduled.
        return false;
    }
}
