package com.kwad.components.ad.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.ApiUrls;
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

        ServiceProvider.put(AppContextService.class, new TestAppContext());
        BatchAdRequest batch = new BatchAdRequest("req-1", Arrays.asList("a", "b"));
        assertTrue(batch.getUrl().endsWith("/batch"));
        assertTrue(batch.getBody().toString().contains("[\"a\",\"b\"]"));
    }

    private static final class TestAppContext implements AppContextService {
        @Override public Context getContext() { return null; }
        @Override public boolean isDebugEnabled() { return false; }
        @Override public boolean isHookEnabled() { return false; }
        @Override public boolean isVideoHwDefaultOn() { return false; }
        @Override public boolean isPersonalized() { return false; }
        @Override public String getApiVersion() { return "3.3.76"; }
        @Override public int getApiVersionCode() { return 3037605; }
        @Override public String getAppId() { return "app"; }
        @Override public String getAppName() { return "app"; }
    }
}
