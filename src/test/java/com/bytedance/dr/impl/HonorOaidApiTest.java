package com.bytedance.dr.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.bytedance.bdtracker.u5;
import com.bytedance.dr.aidl.f;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HonorOaidApiTest {
    /**
     * A vendor's OAID service: call 2 hands in the id listener, call 3 the limit listener; it answers each at once.
     * The interface descriptors are hidden strings, which decode to "".
     */
    private static final class VendorService extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface("");
            IBinder listener = data.readStrongBinder();
            Parcel call = Parcel.obtain();
            Parcel answer = Parcel.obtain();
            try {
                call.writeInterfaceToken("");
                call.writeInt(0);
                call.writeLong(0L);
                call.writeInt(code == 3 ? 1 : 0);
                call.writeFloat(0f);
                call.writeDouble(0d);
                call.writeString(code == 2 ? "oaid-42" : null);
                listener.transact(1, call, answer, 0);
                answer.readException();
            } finally {
                answer.recycle();
                call.recycle();
            }
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void serviceAnswersReachTheListenersThroughTheBinder() throws Exception {
        HonorOaidApi api = new HonorOaidApi();
        u5.b<f, String> callback = api.a();

        assertEquals("", callback.a(callback.a(new VendorService())));
        assertEquals("oaid-42", api.oaidInterface.a_4);
        assertEquals(Boolean.TRUE, api.limitInterface.a_4);
        assertNull(callback.a((f) null));
    }

    @Test
    public void listenerAnswersTheDescriptorQueryAndRefusesUnknownCalls() throws Exception {
        IBinder listener = new HonorOaidApi().oaidInterface;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            listener.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0);
            reply.setDataPosition(0);
            assertEquals("", reply.readString());
            assertFalse(listener.transact(7, data, reply, 0));
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
