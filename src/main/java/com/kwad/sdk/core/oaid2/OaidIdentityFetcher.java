/*
 * Asks an external service for an identifier string. It binds with an intent built from decoded
 * package, class, action and extra-key strings, waits up to three seconds for the binder, calls
 * getOAID on the IOaidService proxy, then unbinds. The connection callback hands the binder to
 * getOAID through a one-slot blocking queue. Any failure leaves the empty string as the result.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.IOaidService;
import com.xfm.og.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.util.crypto.StringDecryptKt;

public final class OaidIdentityFetcher {

    public Context mContext;

    public OaidIdentityFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * A binder that arrives after the poll has timed out stays queued and is taken by the next
     * call.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder iBinder) {
            try {
                binderQueue.put(iBinder);
            } catch (Exception ignored) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public final String getOAID() {
        String id = "";
        try {
            Intent intent = new Intent();
            String packageName = StringDecoder.decode(new byte[]{}, 181);
            String className = StringDecoder.decode(new byte[]{}, 94);
            intent.setClassName(packageName, className);
            String action = StringDecoder.decode(new byte[]{}, 183);
            intent.setAction(action);
            String key = StringDecoder.decode(new byte[]{}, 190);
            intent.putExtra(key, mContext.getPackageName());

            // Connection callbacks run on the main thread, so if getOAID is called there the poll
            // can only time out.
            boolean bindSuccess = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 100)).append(bindSuccess);
            if (bindSuccess) {
                try {
                    // A timeout yields null, which still reaches the proxy; any exception from
                    // here on is caught.
                    IBinder iBinder = binderQueue.poll(3, TimeUnit.SECONDS);
                    IOaidService.OaidServiceProxy taskService = new IOaidService.OaidServiceProxy(iBinder);
                    id = taskService.getOAID();
                    new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 56)).append(id);
                } catch (Exception e) {
                } finally {
                    // Runs only after a successful bind, and still runs when the remote call
                    // throws.
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception ex) {
        }
        return id;

    }
}
