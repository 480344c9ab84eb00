/*
 * Turns an IBinder into an a that makes a one-string call across processes. The static a(IBinder)
 * returns the same-process implementation when one is attached under the descriptor. Otherwise it
 * returns a proxy that writes the token and the string into a Parcel, sends transaction code 2 and
 * reads a string back.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public interface a extends IInterface {
    public static abstract class a_2 extends Binder implements a {
        public static class a_3 implements a {
            public IBinder a_4;
            /**
             * This is the static fallback that a_2.a() returns. The proxy turns to it only when
             * transact reports the call was not handled and the field is non-null.
             */
            public static a b;

            public a_3(IBinder iBinder) {
                this.a_4 = iBinder;
            }

            public String a(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecryptKt.decrypt2(new byte[]{}, 46));
                    data.writeString(str);
                    // Fall back to the default implementation when the remote call is not handled
                    if (!this.a_4.transact(2, data, reply, 0) && a_2.a() != null) {
                        // The fallback is cast to a_3 before the call, so it has to be a proxy of
                        // that class for the delegation to work.
                        return ((a_3) a_2.a()).a(str);
                    }
                    // readException rethrows any exception the remote side wrote before the string
                    // is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.a_4;
            }
        }

        public static a a() {
            return a_3.b;
        }

        public static a a(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 26));
            // A null result means the binder lives in another process. The instanceof check also
            // rejects a local object of another type registered under the same descriptor.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof a)) {
                return new a_3(iBinder);
            }
            return (a) queryLocalInterface;
        }
    }
}
