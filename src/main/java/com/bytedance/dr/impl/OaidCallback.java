/*
 * Queries a bound identifier service with two synchronous transactions and packs the answers into
 * a pair of id and limit flag, the form DefaultOaidApi reads in its service path. The second
 * transaction is sent only after the first succeeds, because an exception from either propagates
 * out of a and skips the rest.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.u5;
import com.xfm.og.StringDecoder;

public class OaidCallback implements u5.b<com.bytedance.dr.aidl.g, Pair<String, Boolean>> {
    @Override
    public com.bytedance.dr.aidl.g a(IBinder b) {
        return com.bytedance.dr.aidl.g.a.a(b);
    }

    @Override
    public Pair<String, Boolean> a(com.bytedance.dr.aidl.g adsSdk) throws RemoteException {
        if (adsSdk == null) {
            return null;
        }
        // The object must be the proxy type produced by a(IBinder); any other implementation
        // throws ClassCastException here.
        com.bytedance.dr.aidl.g.a.a_2 proxy = (com.bytedance.dr.aidl.g.a.a_2) adsSdk;

        // Transaction 1 returns the id.
        String id;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            byte[] token = new byte[]{
                    -119, -26, -119, -86, -41, -122, -16, 50, 97, 35,
                    126, -105, -70, -98, -104, 106, -100, 109, -84, -84,
                    74, 61, -90, 1, 77, -25, -6, -5, 22, -38,
                    92, 22, 96, 57, 24, -64, 1, -117, 60, -119,
                    -35, 40, 60, 28, -79, 57, 72, -22, 24, -90,
                    45, 91, 118
            };
            data.writeInterfaceToken(StringDecoder.decode(token, 173));
            proxy.a.transact(1, data, reply, 0);
            reply.readException();
            // A null string from the reply is passed through unchanged as the pair's first
            // element.
            id = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        // Transaction 2 returns the tracking limit flag.
        boolean isLimited;
        Parcel limitData = Parcel.obtain();
        Parcel limitReply = Parcel.obtain();
        try {
            limitData.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 36));
            proxy.a.transact(2, limitData, limitReply, 0);
            limitReply.readException();
            // Any nonzero int counts as limited, for example 1 gives true and 0 gives false.
            isLimited = limitReply.readInt() != 0;
        } finally {
            limitReply.recycle();
            limitData.recycle();
        }
        return new Pair<String, Boolean>(id, isLimited);
    }

    public OaidCallback(DefaultOaidApi api) {}
}
