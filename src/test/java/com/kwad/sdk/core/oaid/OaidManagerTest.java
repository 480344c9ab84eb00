package com.kwad.sdk.core.oaid;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OaidManagerTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        ServiceProvider.put(AppContextService.class, null);
        OaidManager.setCachedOaid("");
    }

    // The stored OAID's preference file and key are hidden strings (empty here); Robolectric's device maker has no OAID reader.
    @Test
    public void answersWithTheStoredOaidWhenNoneIsCachedOrGivenByTheHost() throws Exception {
        KsAdSDK.init(app, new SdkConfig.Builder().appId("app").build());
        PrefUtils.putString("", "", "stored-oaid");

        // the first call starts the lookup on a worker thread
        for (int i = 0; i < 250 && OaidManager.getOaid(app).isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("stored-oaid", OaidManager.getOaid(app));
    }
}
