/*
 * Binds to an explicitly named service component with an action set, waits for the binder that the
 * connection callback queues, and reads one id through IIdentityService. The queue is the only
 * state shared between the callback and getOAID. If getOAID runs on the thread that delivers
 * connection callbacks, it waits the full timeout. After a successful bind the service is unbound
 * in finally, and any exception leaves the empty default.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.xfm.og.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.util.crypto.StringDecryptKt;

public final class ServiceOaidReader {
    private Context mContext;
    /**
     * Single-slot handoff of the binder from the connection callback to getOAID.
     */
    private final LinkedBlockingQueue<IBinder> oaidQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                ServiceOaidReader.getOaidQueue(ServiceOaidReader.this).put(service);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }
    };

    public ServiceOaidReader(Context context) {
        this.mContext = context;
    }

    public static LinkedBlockingQueue getOaidQueue(ServiceOaidReader client) {
        return client.oaidQueue;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecryptKt.decrypt2(new byte[]{}, 117));
            intent.setComponent(new ComponentName(StringDecryptKt.decrypt2(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 88)));
            // Flag 1 is Context.BIND_AUTO_CREATE. A false return skips both the wait and the
            // unbind.
            if (mContext.bindService(intent, connection, 1)) {
                try {
                    // Returns null after three seconds without a connection, and that null is
                    // passed straight to the proxy.
                    IBinder iBinder = oaidQueue.poll(3, TimeUnit.SECONDS);
                    oaid = new com.kwad.sdk.core.oaid3.IIdentityService.IdentityServiceProxy(iBinder).getID();
                    new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 58)).append(oaid);
                } catch (Exception e) {

                } finally {
                    // Runs even when the remote call throws, so one call never leaves the service
                    // bound.
                    mContext.unbindService(connection);
                }
            }
        } catch (Exception e) {

        }
        return oaid;
    }
}
