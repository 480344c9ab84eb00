package com.obnelia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.ads.adapters.AppLogAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

import app.assetconfig.reflect.ShadowMMKV;
import ads.bridge.core.AdSdkManager;

/** The Umeng and AppLog bridges pass the app's events and page hooks on to their SDKs. */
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
}
