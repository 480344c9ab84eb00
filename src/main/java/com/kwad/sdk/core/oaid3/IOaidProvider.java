/*
 * Declares getOaid and a Binder proxy for it. The proxy wraps the IBinder given to its
 * constructor, sends transaction 1 carrying only the interface token, and returns the reply
 * string, or null on failure.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.xfm.og.StringDecoder;

public interface IOaidProvider extends IInterface {
    public static final class OaidProviderProxy implements IOaidProvider {
        private IBinder binder;

        public OaidProviderProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        @Override // com.kwad.sdk.core.oaid3.IOaidProvider
        public final String getOaid() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[0], 186));
                this.binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
                return null;
            } finally {
                // Recycling in finally returns both parcels to the pool whether the call succeeds,
                // throws or returns null.
                reply.recycle();
                data.recycle();
            }
        }
    }

    String getOaid();
}
