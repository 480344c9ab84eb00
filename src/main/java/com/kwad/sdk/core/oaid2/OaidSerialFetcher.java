/*
 * Binds to an external service by explicit component and action, waits up to three seconds for the
 * binder, and asks the ISerialProvider proxy for an identifier. The call passes this app's package
 * name, a hex digest of its first signing certificate and a decoded third argument. The binder
 * travels from the connection callback to getOAID through a one-slot blocking queue, and the
 * service is unbound once the call finishes or fails. Every exception is swallowed, so failures
 * return the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.ISerialProvider;
import com.kwad.sdk.utils.PackageInfoUtils;
import com.xfm.og.StringDecoder;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.util.crypto.StringDecryptKt;

public final class OaidSerialFetcher {
    private Context mContext;

    public OaidSerialFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * A binder delivered after the poll has timed out remains queued for the next call.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binderQueue.put(iBinder);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public final String getOAID() {
        String result = "";
        try {
            Intent intent = new Intent();
            String str1 = StringDecoder.decode(new byte[]{}, 41);
            String str2 = StringDecoder.decode(new byte[]{}, 226);
            intent.setComponent(new ComponentName(str1, str2));
            intent.setAction(StringDecryptKt.decrypt(new byte[]{}, 107));

            // The callback is delivered on the main thread, so getOAID must be called on another
            // thread to receive the binder in time.
            boolean bindSuccess = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 69)).append(bindSuccess);
            if (bindSuccess) {
                try {
                    IBinder iBinder = binderQueue.poll(3, TimeUnit.SECONDS);
                    ISerialProvider.SerialProviderProxy iSerialProvider = new ISerialProvider.SerialProviderProxy(iBinder);
                    // getSignatureHash may return null, which is passed to getSerID unchanged.
                    result = iSerialProvider.getSerID(mContext.getPackageName(), getSignatureHash(), StringDecryptKt.decrypt(new byte[]{}, 204));
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 170)).append(result);
                } catch (Exception ignored) {
                } finally {
                    // Paired with the successful bind above, and run even when getSerID throws.
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    // Hex digest of the app's first signing certificate, or null if unavailable.
    private String getSignatureHash() {
        String hexString = null;
        try {
            // GET_SIGNATURES asks the package manager to fill packageInfo.signatures, which is
            // read below.
            PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(mContext, mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return null;
            }
            final Signature[] arrayOfSignature = packageInfo.signatures;
            if (arrayOfSignature != null && arrayOfSignature.length > 0) {
                byte[] signatureBytes = arrayOfSignature[0].toByteArray();
                byte[] digest = MessageDigest.getInstance(StringDecryptKt.decrypt(new byte[]{}, 73)).digest(signatureBytes);
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // Setting bit 8 forces three hex digits, so substring keeps two and preserves
                    // a leading zero: byte 0x0A becomes 0x10A, then "10a", then "0a"; byte -1
                    // masks to 0xFF, becomes "1ff", then "ff".
                    String hex = Integer.toHexString(b & 0xFF | 0x100).substring(1, 3);
                    sb.append(hex);
                }
                hexString = sb.toString();
            }
        } catch (Exception e) {
        }
        return hexString;
    }

}
