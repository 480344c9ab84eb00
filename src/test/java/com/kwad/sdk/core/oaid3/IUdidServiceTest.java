package com.kwad.sdk.core.oaid3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IUdidServiceTest {
    // The service answers its first call with the id, its second with 0: tracking is not limited.
    @Test
    public void asksTheServiceItsOwnQueryForTheTrackingFlag() {
        IUdidService.UdidServiceProxy proxy = new IUdidService.UdidServiceProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("udid-1");
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
        });
        assertEquals("udid-1", proxy.getUdid());
        assertTrue(proxy.isTrackingEnabled());
    }
}
