/*
 * Looks up an identifier string first in system settings and, only when none is stored there,
 * through an advertising id service. getOAID reads Settings.Global on API 17 and later, then
 * Settings.Secure if that value was empty. fetchFallbackOaid binds the service, registers
 * OaidBindSession callbacks on the returned binder and waits on the session latch. The binder
 * arrives through a one-slot queue, so the lookup must run off the thread that delivers connection
 * callbacks.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.util.crypto.StringDecryptKt;

public final class SettingsOaidReader {
    private Context mContext;
    private final LinkedBlockingQueue<IBinder> oaidQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                new StringBuilder(StringDecoder.decode(new byte[]{}, 220)).append(service);
                SettingsOaidReader.getOaidQueue(SettingsOaidReader.this).put(service);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName arg1) {
        }
    };

    public SettingsOaidReader(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a fresh OaidBindSession on each call, so no latch or result carries over between
     * lookups. Returns null when the service is missing or the bind fails.
     */
    private OaidBindSession.OaidResult fetchFallbackOaid() {
        OaidBindSession session = new OaidBindSession();
        session.mContext = mContext;
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecryptKt.decrypt2(new byte[]{}, 33));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 27));
            // The package manager check comes first, so an absent service costs neither a bind nor
            // the three-second wait.
            if (OaidBindSession.isAdvertisingIdAvailable(mContext)) {
                if (this.mContext.bindService(intent, connection, 1)) {
                    try {
                        // result is created before any callback is handed over, because the
                        // callbacks drop their values while it is null.
                        session.result = new OaidBindSession.OaidResult();
                        IBinder binder = oaidQueue.poll(3, TimeUnit.SECONDS);
                        com.kwad.sdk.core.oaid3.IRemoteListener.RemoteListenerStub stub = new com.kwad.sdk.core.oaid3.IRemoteListener.RemoteListenerStub(binder);
                        stub.register(session.oaidCallback);
                        stub.unregister(session.adIdCallback);
                        // 0x0BB8 is 3000 ms. Added to the three-second poll, a silent service can
                        // hold the caller for about six seconds. Whatever the callbacks have
                        // written by then is returned.
                        session.readyLatch.await(0x0BB8, TimeUnit.MILLISECONDS);
                    } catch (Exception exception0) {

                    } finally {
                        // Runs whether the remote calls succeed, throw or time out.
                        mContext.unbindService(connection);
                    }
                }
            }
        } catch (Throwable exception0) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 75)).append(exception0);
        }
        return session.result;
    }

    public static LinkedBlockingQueue getOaidQueue(SettingsOaidReader reader) {
        return reader.oaidQueue;
    }

    public final String getOAID() {
        String oaid = "";
        String decrypt = "";
        try {
            Context context = this.mContext;
            // Below API 17 the Global lookup is skipped, and only Settings.Secure is consulted.
            if (Build.VERSION.SDK_INT >= 17) {
                decrypt = Settings.Global.getString(context.getContentResolver(), StringDecryptKt.decrypt2(new byte[]{}, 166));
            } else {
                decrypt = "";
            }
            if (TextUtils.isEmpty(decrypt)) {
                decrypt = Settings.Secure.getString(this.mContext.getContentResolver(), StringDecoder.decode(new byte[]{}, 32));
            }
            new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 78)).append(decrypt);
        } catch (Throwable exception) {

        }
        // A non-empty settings value wins outright, and the service is never contacted.
        if (decrypt != null && !decrypt.isEmpty()) {
            return decrypt;
        }
        // Nothing in the settings: ask the advertising id service instead
        OaidBindSession.OaidResult session = fetchFallbackOaid();
        // A null result means no bind took place, so the empty default is returned. A non-null
        // result can still carry a null oaid, which is returned as is.
        return session != null ? session.oaid : oaid;
    }
}
