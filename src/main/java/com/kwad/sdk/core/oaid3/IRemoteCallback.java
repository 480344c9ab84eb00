/*
 * Server-side Binder base that receives results from a remote service: subclasses implement
 * onResult, and onTransact decodes incoming calls onto it. The constructor registers this object
 * under its descriptor with attachInterface, so queryLocalInterface in the same process returns it
 * directly.
 */
package com.kwad.sdk.core.oaid3;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public interface IRemoteCallback extends IInterface {
    public static abstract class CallbackStub extends Binder implements IRemoteCallback {
        public CallbackStub() {
            attachInterface(this, StringDecryptKt.decrypt2(new byte[0], 162));
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(StringDecryptKt.decrypt2(new byte[0], 187));
                // The arguments of this call are read and ignored
                data.readInt();
                data.readLong();
                data.readInt();
                data.readFloat();
                data.readDouble();
                data.readString();
                // The reply carries only the no-exception marker.
                reply.writeNoException();
                return true;
            }
            if (code == 2) {
                data.enforceInterface(StringDecoder.decode(new byte[0], 156));
                // Code 2 reads the result int, then an int flag: nonzero means a Bundle follows
                // and is unparcelled, and zero passes null to onResult.
                onResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
            // Other codes go to Binder's default handling, and INTERFACE_TRANSACTION is answered
            // with this stub's descriptor string.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(StringDecryptKt.decrypt2(new byte[0], 118));
            return true;
        }

        public abstract void onResult(int code, Bundle bundle);

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }
    }
}
