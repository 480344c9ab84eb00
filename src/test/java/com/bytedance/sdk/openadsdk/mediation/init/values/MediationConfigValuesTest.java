package com.bytedance.sdk.openadsdk.mediation.init.values;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.SparseArray;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediationConfigValuesTest {
    private static Object value(SparseArray<Object> values, int key) {
        return ((ValueSet.ValueGetter) values.get(key)).get();
    }

    @Test
    public void configValuesHoldWhatTheConfigGives() {
        final Map<String, Object> extra = Collections.singletonMap("k", (Object) "v");
        final JSONObject local = new JSONObject();
        final Map<String, String> custom = Collections.singletonMap("tier", "gold");
        final MediationConfigUserInfoForSegment user = new MediationConfigUserInfoForSegment() {
            public String getUserId() { return "u1"; }
            public String getChannel() { return "ch"; }
            public String getSubChannel() { return "sub"; }
            public int getAge() { return 30; }
            public String getGender() { return "f"; }
            public String getUserValueGroup() { return "g1"; }
            public Map<String, String> getCustomInfos() { return custom; }
        };
        SparseArray<Object> values = MediationConfigValues.buildConfigValues(new IMediationConfig() {
            public String getPublisherDid() { return "did"; }
            public boolean isOpenAdnTest() { return true; }
            public MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() { return user; }
            public Map<String, Object> getLocalExtra() { return extra; }
            public boolean getHttps() { return false; }
            public JSONObject getCustomLocalConfig() { return local; }
            public String getOpensdkVer() { return "1.2"; }
            public boolean isWxInstalled() { return true; }
            public boolean isSupportH265() { return false; }
            public boolean isSupportSplashZoomout() { return true; }
            public String wxAppId() { return "wx1"; }
        });

        assertEquals("did", value(values, 264101));
        assertEquals(true, value(values, 264102));
        assertSame(extra, value(values, 264104));
        assertEquals(false, value(values, 264105));
        assertSame(local, value(values, 264106));
        assertEquals("1.2", value(values, 264107));
        assertEquals(true, value(values, 264108));
        assertEquals(false, value(values, 264109));
        assertEquals(true, value(values, 264110));
        assertEquals("wx1", value(values, 264111));
        @SuppressWarnings("unchecked")
        SparseArray<Object> userValues = (SparseArray<Object>) values.get(264103);
        assertEquals(Arrays.asList("u1", "ch", "sub", 30, "f", "g1", custom), Arrays.asList(userValues.get(265001),
                userValues.get(265002), userValues.get(265003), userValues.get(265004), userValues.get(265005),
                userValues.get(265006), userValues.get(265007)));
        assertNull(MediationConfigValues.buildConfigValues(null));
    }

    @Test
    public void privacyValuesHoldWhatTheConfigGives() {
        final List<String> apps = Collections.singletonList("a.b");
        final List<String> imeis = Collections.singletonList("860000");
        SparseArray<Object> values = PrivacyConfigValues.buildPrivacyValues(new IMediationPrivacyConfig() {
            public List<String> getCustomAppList() { return apps; }
            public List<String> getCustomDevImeis() { return imeis; }
            public boolean isCanUseOaid() { return false; }
            public boolean isLimitPersonalAds() { return true; }
            public boolean isProgrammaticRecommend() { return false; }
        });

        assertSame(apps, value(values, 262114));
        assertSame(imeis, value(values, 262115));
        assertEquals(Arrays.asList(false, true, false),
                Arrays.asList(value(values, 262116), value(values, 262117), value(values, 262118)));
    }
}
