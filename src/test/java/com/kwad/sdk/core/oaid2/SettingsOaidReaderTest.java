package com.kwad.sdk.core.oaid2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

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
}
