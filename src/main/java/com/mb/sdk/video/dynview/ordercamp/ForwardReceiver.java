/*
 * Logs every broadcast it receives, then sends a fixed-action local broadcast without the original
 * intent's extras, so only the arrival itself reaches in-process listeners.
 */
package com.mb.sdk.video.dynview.ordercamp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class ForwardReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(StringDecryptKt.decrypt2(new byte[]{}, 144), StringDecryptKt.decrypt2(new byte[]{}, 103) + intent);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, 150)));
    }
}
