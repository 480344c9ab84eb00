/*
 * Converts an IBinder into a c. A same-process object attached under the descriptor is returned as
 * it is. Any other binder is wrapped in a proxy that declares no calls of its own and only hands
 * the binder back from asBinder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.util.crypto.StringDecryptKt;

public interface c extends IInterface {
    public static abstract class a extends Binder implements c {
        public static class a_2 implements c {
            public IBinder a;

            public a_2(IBinder iBinder) {
                this.a = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.a;
            }
        }

        public static c a(IBinder iBinder) {
            // A null binder gives null, not a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecryptKt.decrypt2(new byte[]{}, 201));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof c)) {
                return new a_2(iBinder);
            }
            return (c) queryLocalInterface;
        }
    }
}
