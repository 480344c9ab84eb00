/*
 * Exposes a remote call with no arguments that returns a string. a(IBinder) returns the
 * same-process object attached under the descriptor when there is one, and otherwise a proxy. That
 * proxy's a() sends transaction code 1 carrying only the interface token and reads one string from
 * the reply.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public interface b extends IInterface {
    public static abstract class a extends Binder implements b {
        public static class a_2 implements b {
            public IBinder a;

            public a_2(IBinder iBinder) {
                this.a = iBinder;
            }

            public String a() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecryptKt.decrypt2(new byte[]{}, 221));
                    // The boolean from transact is not checked here. The reply is read as it
                    // stands, and readException rethrows any exception the remote side wrote.
                    this.a.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.a;
            }
        }

        /**
         * A null binder yields null rather than a proxy, so callers check the result before use.
         */
        public static b a(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 68));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof b)) {
                return new a_2(iBinder);
            }
            return (b) queryLocalInterface;
        }
    }
}
