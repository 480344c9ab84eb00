package adsdk.kuaishou.agent.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.ads.adapters.KuaishouAdapter;
import com.kwad.sdk.api.KsAdSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.base.controller.AdItem;
import app.assetconfig.reflect.ShadowMMKV;
import ad.base.controller.ConfigStore;
import ad.base.controller.OverlayAdManager;

/**
 * The Kuaishou adapter starts the SDK; its draw ad then loads, and its view reports its show, or the failure. The
 * adapter picks the agent by the request's type, whose names are hidden strings (all ""): a "draw" request matches
 * none and is failed there, so the draw agent is driven directly as the adapter would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class DrawAdAgentTest {

    @After
    public void tearDown() {
        KsAdSDK.failLoads = false;
    }

    private static AdItem request() {
        AdItem item = new AdItem();
        item.isValidKey("{\"type\":\"draw\",\"source\":\"kuaishou\",\"adId\":\"9001\"}");
        return item;
    }

    @Test
    public void drawAdLoadsAndReportsItsShow() {
        Application app = ApplicationProvider.getApplicationContext();
        OverlayAdManager.getInstance().applicationOnCreate(app);
        ConfigStore source = new ConfigStore();
        assertTrue(source.load("{\"value\":\"kuaishou\",\"appId\":\"ks-app\"}"));
        KuaishouAdapter adapter = new KuaishouAdapter();
        adapter.loadAdSource(source);
        assertTrue(KsSdkInit.initialized);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.init(activity);
        AdItem routed = request();
        adapter.loadAD(routed);
        assertEquals(AdItem.STATE_FAILED, routed.getState());

        AdItem item = request();
        new DrawAdAgent().loadAD(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());
        assertNotNull(item.getAdData());

        View view = item.getAdData().getMediaView();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        assertTrue(item.isExposed());

        KsAdSDK.failLoads = true;
        AdItem failed = request();
        new DrawAdAgent().loadAD(failed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_FAILED, failed.getState());
        assertEquals(String.valueOf(KsAdSDK.NO_AD_CODE), failed.getErrorCode());
    }
}
