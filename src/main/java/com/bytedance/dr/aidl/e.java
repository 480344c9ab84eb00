/*
 * Receiving side of a binder interface whose subclasses implement the two abstract a overloads.
 * onTransact checks the caller's interface token, reads the arguments in the order the sender
 * wrote them, and passes them to one overload. Code 1 carries an int, long, boolean, float, double
 * and string, while code 2 carries an int and an optional Bundle.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public interface e extends IInterface {
    void a(int type, long longValue, boolean boolValue, float floatValue, double doubleValue, String stringValue);

    void a(int type, Bundle bundle);

    public static abstract class a extends Binder implements e {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public a() {
            // Registering under the descriptor lets queryLocalInterface in the same process return
            // this object directly instead of a proxy.
            attachInterface(this, StringDecryptKt.decrypt2(new byte[]{}, 157));
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode(new byte[]{}, 234);
            // 1598968902 is the interface descriptor query transaction
            if (code != 1598968902) {
                if (code != 1) {
                    if (code != 2) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    data.enforceInterface(descriptor);
                    // A zero int marks a null Bundle, and any other value means a Bundle follows
                    // in the parcel.
                    a(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                } else {
                    data.enforceInterface(descriptor);
                    // The boolean travels as an int, with nonzero read as true. Reads must follow
                    // the sender's write order exactly.
                    a(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                }
                // Writing no exception lets the caller's readException return normally.
                reply.writeNoException();
                return true;
            }
            reply.writeString(descriptor);
            return true;
        }
    }
}
