/*
 * Reads an identifier and a tracking-limit flag from a bound service that answers through listener
 * objects rather than return values. getOaid builds the intent from a(Context), hands it and the
 * callback from a() to u5, and then copies whatever the two listener fields hold. Because the copy
 * happens right after u5's a() returns, the values are current only if the listeners were called
 * back by then. Otherwise the result carries whatever those fields held before, possibly from an
 * earlier call.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.u5;
import com.bytedance.dr.OaidApi;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class HonorOaidApi extends b<com.bytedance.dr.aidl.f> {

    /**
     * Created once per instance and reused across calls, so values from an earlier call stay
     * visible until they are replaced.
     */
    public final com.bytedance.dr.honor.a oaidInterface = new com.bytedance.dr.honor.a();
    public final com.bytedance.dr.honor.b limitInterface = new com.bytedance.dr.honor.b();

    public HonorOaidApi() {
        super(StringDecoder.decode(new byte[]{}, 205));
    }

    @Override
    public Intent a(Context context) {
        Intent intent = new Intent();
        // The intent names both an action and an explicit package.
        intent.setAction(StringDecryptKt.decrypt(new byte[]{}, 59));
        intent.setPackage(StringDecryptKt.decrypt(new byte[]{}, 162));
        return intent;
    }

    // Registers both listeners with the service; the values arrive through them.
    @Override
    public u5.b<com.bytedance.dr.aidl.f, String> a() {
        return new u5.b<com.bytedance.dr.aidl.f, String>(){
            @Override
            public com.bytedance.dr.aidl.f a(IBinder binder) {
                return com.bytedance.dr.aidl.f.a.a(binder);
            }

            @Override
            public String a(com.bytedance.dr.aidl.f adsSdk) throws RemoteException {
                // A null service is logged and yields null, and no listener is registered.
                if (adsSdk == null) {
                    LoggerImpl.global().error(StringDecoder.decode(new byte[]{}, 38));
                    return null;
                }
                IInterface oaidListener = oaidInterface;
                com.bytedance.dr.aidl.f.a.a_2 proxy = (com.bytedance.dr.aidl.f.a.a_2) adsSdk;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 197));
                    data.writeStrongBinder(oaidListener != null ? oaidListener.asBinder() : null);
                    // Transaction 2 registers the id listener; the reply carries only a possible
                    // remote exception, which readException rethrows.
                    proxy.a.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // Registration happens in order: if the first transaction throws, the exception
                // propagates and the limit listener is never sent.
                IInterface limitListener = limitInterface;
                Parcel limitData = Parcel.obtain();
                Parcel limitReply = Parcel.obtain();
                try {
                    limitData.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 185));
                    limitData.writeStrongBinder(limitListener != null ? limitListener.asBinder() : null);
                    // Transaction 3 registers the limit listener in the same way.
                    proxy.a.transact(3, limitData, limitReply, 0);
                    limitReply.readException();
                } finally {
                    limitReply.recycle();
                    limitData.recycle();
                }
                // The empty string only signals that both registrations completed; the values
                // themselves are not in it.
                return "";
            }
        };
    }

    @Override
    public OaidApi.a getOaid(Context context) {
        Intent intent = a(context);
        u5.b<com.bytedance.dr.aidl.f, String> callback = a();
        u5<com.bytedance.dr.aidl.f, String> psClient = new u5<>(context, intent, callback );
        // The returned string is ignored; only the listeners' side effects matter here.
        psClient.a();
        OaidApi.a result = new OaidApi.a();
        result.a = oaidInterface.a_4;
        result.b = limitInterface.a_4;
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 89),
                com.bytedance.bdtracker.a.a(StringDecryptKt.decrypt(new byte[]{}, 144)).append(result.a).toString());
        return result;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 59);
    }
}
