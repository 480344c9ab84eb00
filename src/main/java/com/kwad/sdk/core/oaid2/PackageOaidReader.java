/*
 * Binds to a service chosen by action and package and takes its binder from a one-slot queue fed
 * by the connection callback. It then reads a udid and a tracking flag through IUdidService, and
 * only the udid is returned. Because the binder crosses threads, getOAID must not run on the
 * thread that delivers connection callbacks, or it waits the full timeout. After a successful bind
 * the service is unbound in finally, and any exception leaves the empty default.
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

public final class PackageOaidReader {
    private Context mContext;
    /**
     * Hands the binder from the connection callback to the thread waiting in getOAID. Its capacity
     * is one.
     */
    private final LinkedBlockingQueue<IBinder> oaidQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                PackageOaidReader.getOaidQueue(PackageOaidReader.this).put(service);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName arg1) {
        }
    };

    public PackageOaidReader(Context context) {
        this.mContext = context;
    }

    public static LinkedBlockingQueue getOaidQueue(PackageOaidReader client) {
        return client.oaidQueue;
    }

    public final String getOAID() {
        String udid = "";
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 245));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 238));
            // Flag 1 is Context.BIND_AUTO_CREATE. When the bind fails, there is no wait and
            // nothing to unbind.
            if (mContext.bindService(intent, connection, 1)) {
                try {
                    // Blocks for at most three seconds and returns null if no connection arrives
                    // in that time.
                    IBinder binder = oaidQueue.poll(3, TimeUnit.SECONDS);
                    com.kwad.sdk.core.oaid3.IUdidService.UdidServiceProxy proxy = new com.kwad.sdk.core.oaid3.IUdidService.UdidServiceProxy(binder);
                    udid = proxy.getUdid();
                    // This is a second remote call on the same binder. If it throws, udid already
                    // holds its value and is still returned.
                    boolean enabled = proxy.isTrackingEnabled();
                    new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 183)).append(udid).append(StringDecoder.decode(new byte[]{}, 217)).append(enabled);
                } catch (Exception e) {

                } finally {
                    mContext.unbindService(connection);
                }
            }
        } catch (Exception e) {

        }
        return udid;
    }
}
