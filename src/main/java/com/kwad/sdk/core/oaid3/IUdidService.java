/*
 * Proxies two calls to a remote identifier service over one IBinder: getUdid (transaction 1)
 * returns a string, or null on failure, and isTrackingEnabled (transaction 2) turns an int reply
 * into a boolean. Each call obtains and recycles its own pair of parcels.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.xfm.og.StringDecoder;

public interface IUdidService extends IInterface {
    public static final class UdidServiceProxy implements IUdidService {
        private IBinder binder;

        public UdidServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getUdid() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[0], 127));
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

        public final boolean isTrackingEnabled() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // The result defaults to false, so any exception, including one rethrown by
            // readException, reports false.
            boolean result = false;
            try {
                data.writeInterfaceToken(StringDecoder.decode(new byte[0], 39));
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                // A reply int of 0 maps to true and any other value maps to false; for example, a
                // reply of 1 gives false.
                if (reply.readInt() == 0) {
                    result = true;
                }
            } catch (Exception e) {
            } finally {
                data.recycle();
                reply.recycle();
            }
            return result;
        }
    }
}
