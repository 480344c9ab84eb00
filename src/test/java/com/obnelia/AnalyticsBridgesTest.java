package com.obnelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.ads.adapters.AppLogAdapter;
import com.pay.wrapper.SolarEngineAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.ShadowMMKV;
import app.crypto.aes.ApplicationHolder;
import ads.bridge.core.AdSdkManager;
import app.event.bridge.EventManager;

/** The Umeng, AppLog and SolarEngine bridges pass the app's events, page hooks and start on to their SDKs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class AnalyticsBridgesTest {

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void umengBridgePassesEventsAndPaymentsOn() {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationHolder.INSTANCE.init(app); // as the app's delegate does at its start
        UmengEventBridge bridge = new UmengEventBridge();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "home");
        bridge.event(app, "home_open", params);
        bridge.pay(6.0, 60.0, 1);

        assertTrue(logged("Umeng", "home_open"));
        assertTrue(logged("Umeng", "page=home"));
        assertTrue(logged("Umeng", "pay 6.0 60.0 1"));
    }

    @Test
    public void appLogBridgePassesPageHooksOnOnceStarted() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationHolder.INSTANCE.init(app); // as the app's delegate does at its start
        AdSdkManager.getInstance().init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppLogAdapter adapter = new AppLogAdapter();
        adapter.onResume(activity);
        assertTrue(ShadowLog.getLogsForTag("AppLog").isEmpty());

        // the AppLog app id comes from the manifest (under a hidden key, which decodes to "")
        Bundle metaData = new Bundle();
        metaData.putString("", "applog-app");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        adapter.init(app);
        adapter.onResume(activity);
        adapter.onPause(activity);
        assertTrue(logged("AppLog", "init applog-app"));
        assertTrue(logged("AppLog", "resume " + Activity.class.getName()));
        assertTrue(logged("AppLog", "pause " + Activity.class.getName()));
    }

    @Test
    public void solarEngineBridgeStartsTheSdkAndItsAttributionOnceTrackingStarts() {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationHolder.INSTANCE.init(app); // as the app's delegate does at its start
        PrefsStore.init4(app);
        AdSdkManager.getInstance().init(app);
        int[] attributed = {0};
        SolarEngineAdapter.setSolarAttributionResultListener(() -> attributed[0]++);
        SolarEngineAdapter adapter = new SolarEngineAdapter();
        adapter.init(app);
        // the SDK's events come in under an app key that is compared with another hidden string, so none reach it
        EventManager.getInstance().init();
        assertTrue(adapter.isSolarInitSuccess);
        assertEquals(1, attributed[0]);
    }
}
