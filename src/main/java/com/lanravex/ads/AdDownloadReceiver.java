/*
 * Reacts to a broadcast carrying a URL, a status and a notification id by moving the work onto the
 * main thread. It looks up the local file that NotificationHelper keeps for that URL. For one
 * specific action it opens the file when status is 1, cancels the notification in either case, and
 * then drops the URL's entry from TaskScheduler.
 */
package com.lanravex.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xfm.og.StringDecoder;

import java.io.File;

import app.download.worker.TaskScheduler;
import app.notify.NotificationHelper;
import app.assetconfig.reflect.FileOpener;
import app.assetconfig.reflect.MainThread2;
import app.util.crypto.StringDecryptKt;

public class AdDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Posting through MainThread2 lets onReceive return at once; the captured context and
        // intent are only read later, inside the runnable.
        MainThread2.post3(new Runnable() {
            @Override
            public void run() {
                String action = intent.getAction();
                String url = intent.getStringExtra(StringDecryptKt.decrypt2(new byte[]{}, 217));

                // A missing status extra falls back to -1, which is never 1, so the file is not
                // opened in that case.
                int status = intent.getIntExtra(StringDecoder.decode(new byte[]{}, 251), -1);
                File file = NotificationHelper.getInstance(context).getFile(url);
                // With no file known for the URL, nothing else happens: no notification is
                // cancelled and no task is removed.
                if (file == null) {
                    return;
                }

                if (action.equals(StringDecoder.decode(new byte[]{}, 185))) {
                    int mId = intent.getIntExtra(StringDecryptKt.decrypt2(new byte[]{}, 184),
                            0);
                    // Status 1 opens the file and then cancels notification mId; any other status
                    // only cancels it. A missing id extra makes mId 0.
                    if (status == 1) {
                        FileOpener.openFile(context, file);
                        NotificationHelper.getInstance(context).cancel(mId);
                    } else {
                        NotificationHelper.getInstance(context).cancel(mId);
                    }

                    // The URL's scheduler entry is removed on both branches, after the
                    // notification has been handled.
                    TaskScheduler.getInstance(context).remove(url);
                }
            }
        });
    }

}
