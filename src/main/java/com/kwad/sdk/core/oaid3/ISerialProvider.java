/*
 * Declares getSerID and its Binder proxy, which passes three caller strings to a remote service
 * and returns the string the service answers with, or null if the transaction or the service
 * throws.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.util.crypto.StringDecryptKt;

public interface ISerialProvider extends IInterface {
    public static final class SerialProviderProxy implements ISerialProvider {
        private IBinder binder;

        public SerialProviderProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        @Override // com.kwad.sdk.core.oaid3.ISerialProvider
        public final String getSerID(String first, String second, String third) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecryptKt.decrypt2(new byte[0], 248));
                // The arguments follow the token in the order first, second, third. Parcels are
                // read by position, so reordering these writes changes which value the service
                // sees. Null strings are written as null entries.
                data.writeString(first);
                data.writeString(second);
                data.writeString(third);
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

    String getSerID(String first, String second, String third);
}
