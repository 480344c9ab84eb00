/*
 * Fetches an identifier from a service addressed by explicit package and class name, using one
 * transaction. The constructor passes a name string to the base class, a(Context) builds the
 * intent, and the callback from a() converts the binder and reads one string from the reply. This
 * class defines no getOaid of its own.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.u5;
import com.xfm.og.StringDecoder;

public final class ServiceOaidApi extends b<com.bytedance.dr.aidl.c> {

    public ServiceOaidApi() {
        super(StringDecoder.decode(new byte[]{}, 218));
    }

    @Override
    public Intent a(Context context) {
        Intent intent = new Intent();
        // setClassName pins the exact component, so no action or intent-filter resolution is
        // involved.
        intent.setClassName(StringDecoder.decode(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 252));
        return intent;
    }

    @Override
    public u5.b<com.bytedance.dr.aidl.c, String> a() {
        return new u5.b<com.bytedance.dr.aidl.c, String>(){
            @Override
            public com.bytedance.dr.aidl.c a(IBinder binder) {
                return com.bytedance.dr.aidl.c.a.a(binder);
            }

            @Override
            public String a(com.bytedance.dr.aidl.c adsSdk) throws RemoteException {
                // A null service gives a null id instead of an exception.
                if (adsSdk == null) {
                    return null;
                }
                com.bytedance.dr.aidl.c.a.a_2 proxy = (com.bytedance.dr.aidl.c.a.a_2) adsSdk;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 104));
                    // Transaction 1 is the only call; after readException rethrows any remote
                    // error, the reply string, possibly null, is returned as is.
                    proxy.a.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 242);
    }
}
