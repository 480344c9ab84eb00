/*
 * Converts an IBinder into an f. An f attached in this process under the descriptor is returned
 * unchanged. Any other binder is wrapped in a proxy that only exposes the binder again through
 * asBinder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.xfm.og.StringDecoder;

public interface f extends IInterface {
    public static abstract class a extends Binder implements f {
        public static class a_2 implements f {
            public IBinder a;

            public a_2(IBinder iBinder) {
                this.a = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.a;
            }
        }

        public static f a(IBinder iBinder) {
            // A null binder gives null, not a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode(new byte[]{}, 238));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof f)) {
                return new a_2(iBinder);
            }
            return (f) queryLocalInterface;
        }
    }
}
