/*
 * Converts an IBinder into a d. A matching object attached in this process is returned directly.
 * Any other binder gets a thin proxy whose only member hands the wrapped binder back through
 * asBinder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.util.crypto.StringDecryptKt;

public interface d extends IInterface {
    public static abstract class a extends Binder implements d {
        public static class a_2 implements d {
            public IBinder a;

            public a_2(IBinder iBinder) {
                this.a = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.a;
            }
        }

        public static d a(IBinder iBinder) {
            // A null binder gives null, not a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecryptKt.decrypt2(new byte[]{}, 167));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof d)) {
                return new a_2(iBinder);
            }
            return (d) queryLocalInterface;
        }
    }
}
