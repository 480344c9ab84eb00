/*
 * Proxy for a remote listener registry: register and unregister send a local IRemoteCallback to
 * the service as a strong binder, using transactions 2 and 3. Both calls are synchronous and
 * swallow every Throwable, so callers get no signal of failure. Although the class extends Binder,
 * asBinder returns the wrapped remote IBinder.
 */
package com.kwad.sdk.core.oaid3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public interface IRemoteListener extends IInterface {

    public static final class RemoteListenerStub extends Binder implements IRemoteListener {
        private IBinder binder;

        public RemoteListenerStub(IBinder binder) {
            this.binder = binder;
        }

        public final void register(IRemoteCallback callback) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[0], 171));
                // The cast requires a CallbackStub; any other IRemoteCallback implementation
                // throws ClassCastException before transact runs, and the catch absorbs it.
                data.writeStrongBinder(callback != null ? (IRemoteCallback.CallbackStub) callback : null);
                this.binder.transact(2, data, reply, 0);
                new StringBuilder(StringDecryptKt.decrypt2(new byte[0], 171)).append(this.binder);
                reply.readException();
            } catch (Throwable e) {
            }
            // Recycling comes after the try rather than in a finally, and it still always runs
            // because the catch takes every Throwable.
            data.recycle();
            reply.recycle();
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        public final void unregister(IRemoteCallback callback) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecryptKt.decrypt2(new byte[0], 66));
                data.writeStrongBinder(callback != null ? (IRemoteCallback.CallbackStub) callback : null);
                this.binder.transact(3, data, reply, 0);
                reply.readException();
            } catch (Throwable e) {
            }
            reply.recycle();
            data.recycle();
        }
    }
}
