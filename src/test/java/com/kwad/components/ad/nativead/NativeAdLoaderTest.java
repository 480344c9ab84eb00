package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeAdLoaderTest {
    private final List<Object> answers = new ArrayList<>();

    private void load(String json) {
        NativeAdLoader.loadNativeAd(json, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                answers.add(code + " " + message);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> ads) {
                answers.addAll(ads);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAnswerReadFromJsonReachesTheListenerAsAnAdOrAsItsError() {
        KsAdSDK.init(ApplicationProvider.getApplicationContext(), new SdkConfig.Builder().appId("app").build());
        load("{\"result\":1,\"adTemplates\":[{\"adInfoList\":[{}]}]}");
        assertEquals(1, answers.size());
        assertEquals(NativeAdImpl.class, answers.get(0).getClass());

        answers.clear();
        load("{\"result\":40003,\"errorMsg\":\"no fill\"}");
        assertEquals("[40003 no fill]", answers.toString());
    }
}
