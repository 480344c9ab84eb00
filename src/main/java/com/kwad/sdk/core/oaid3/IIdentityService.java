/*
 * Proxies a remote identity service: getID sends a request holding only the interface token as the
 * synchronous transaction 3 and returns the string the service writes back.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.xfm.og.StringDecoder;

public interface IIdentityService extends IInterface {
    public static final class IdentityServiceProxy implements IIdentityService {
        private final IBinder binder;

        public IdentityServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[0], 211));
                // Code 3 selects the remote method, and flags 0 make the call block until the
                // reply Parcel is filled.
                this.binder.transact(3, data, reply, 0);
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
}
