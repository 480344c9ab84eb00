package com.kwad.components.ad.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdRequestBuildersTest {
    @After
    public void removeHostService() {
        ServiceProvider.put(AppContextService.class, null);
    }

    @Test
    public void requestsCarryTheSceneAndGoToTheirUrls() throws Exception {
        ApiUrls.setHostUrl("http://localhost:8080");
        SceneImpl scene = new SceneImpl();
        scene.setPosId(42L);
        scene.setAdNum(3);
        ConfigRequest config = new ConfigRequest(new AdRequest(new ImpInfo(scene), null));
        assertEquals(42L, config.getBody().getLong("posId"));
        assertEquals(3, config.getBody().getInt("adNum"));
        assertEquals("http://localhost:8080/config", config.getUrl());

        KsAdSDK.init(ApplicationProvider.getApplicationContext(), new SdkConfig.Builder().appId("app").build());
        BatchAdRequest batch = new BatchAdRequest("req-1", Arrays.asList("a", "b"));
        assertTrue(batch.getUrl().endsWith("/batch"));
        assertTrue(batch.getBody().toString().contains("[\"a\",\"b\"]"));
    }
}
