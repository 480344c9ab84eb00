package com.kwad.sdk.core.oaid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.core.oaid3.IRemoteCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsOaidReaderTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    // The setting's name is a hidden string (empty here); the device's settings are Robolectric's.
    @Test
    public void readsTheOaidTheDeviceSettingsOffer() {
        Settings.Global.putString(context.getContentResolver(), "", "oaid-from-settings");
        assertEquals("oaid-from-settings", new SettingsOaidReader(context).getOAID());
    }

    @Test
    public void fallsBackToEmptyWhenNeitherSettingsNorIdServiceOfferOne() {
        assertEquals("", new SettingsOaidReader(context).getOAID());
    }

    // The id service answers each callback a moment after it is handed over, as from its own process.
    @Test
    public void waitsForTheIdServiceToAnswer() {
        offerIdService();
        shadowOf((Application) context).setBindServiceCallsOnServiceConnectedDirectly(true);
        shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName("id.service", "id.service.IdService"), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        data.enforceInterface("");
                        IRemoteCallback.CallbackStub callback = (IRemoteCallback.CallbackStub) data.readStrongBinder();
                        Bundle extras = new Bundle();
                        extras.putString("", "oaid-from-service");
                        new Thread(() -> {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException ignored) {
                            }
                            callback.onResult(0, extras);
                        }).start();
                        return true;
                    }
                });
        assertEquals("oaid-from-service", new SettingsOaidReader(context).getOAID());
    }

    // The bind succeeds but its connection callback waits on the idle main looper, so no binder ever arrives.
    @Test
    public void givesUpWhenTheIdServiceSendsNoBinder() throws Exception {
        offerIdService();
        assertTrue(TextUtils.isEmpty(ClassOaidReaderTest.readOnWorker(() -> new SettingsOaidReader(context).getOAID())));
    }

    private void offerIdService() {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "id.service";
        info.serviceInfo.name = "id.service.IdService";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("").setPackage(""), info);
    }
}
