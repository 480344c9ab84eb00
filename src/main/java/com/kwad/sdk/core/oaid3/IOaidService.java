/*
 * Declares getOAID and a proxy that forwards it over Binder: each call obtains two pooled parcels,
 * writes the interface token, blocks on transaction 1 and reads back one string.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.xfm.og.StringDecoder;

public interface IOaidService extends IInterface {

    public static final class OaidServiceProxy implements IOaidService {
        private IBinder binder;

        public OaidServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        @Override // com.kwad.sdk.core.oaid3.IOaidService
        public final String getOAID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[0], 104));
                this.binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
                return null;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }

    String getOAID();
}
