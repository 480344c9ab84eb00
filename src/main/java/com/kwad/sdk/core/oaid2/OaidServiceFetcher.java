/*
 * Binds by explicit package and class name, with no action or extra, waits up to three seconds for
 * the binder, and reads an identifier through the IIdProvider proxy's getID. A one-slot blocking
 * queue carries the binder from the connection callback to getOAID, and the service is unbound
 * after the call. Any exception leaves the empty string as the result.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.IIdProvider;
import com.xfm.og.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.util.crypto.StringDecryptKt;

public final class OaidServiceFetcher {
    private Context mContext;

    public OaidServiceFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * Holds at most one binder; one that arrives after the poll has timed out is what the next
     * call receives.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, final IBinder binder) {
            try {
                binderQueue.put(binder);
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
            String packageName = StringDecryptKt.decrypt(new byte[]{}, 56);
            String className = StringDecoder.decode(new byte[]{}, 160);
            intent.setClassName(packageName, className);

            boolean bindSuccess = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (bindSuccess) {
                try {
                    // Must not run on the main thread, where the connection callback is delivered;
                    // on timeout poll yields null, which still goes to the proxy.
                    IBinder iBinder = binderQueue.poll(3, TimeUnit.SECONDS);
                    IIdProvider.IdProviderProxy iIdProvider = new IIdProvider.IdProviderProxy(iBinder);
                    id = iIdProvider.getID();
                    new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 151)).append(id);
                } catch (Exception ignored) {
                } finally {
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception ignore) {
        }
        return id;
    }
}
