package com.kwad.components.ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BannerAdLoaderTest {
    private static AdTemplate template(int materialType, int featureType) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = new AdInfo.AdMaterialInfo.MaterialFeature();
        feature.featureType = featureType;
        feature.materialUrl = "http://localhost/video.mp4";
        AdInfo adInfo = new AdInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialType = materialType;
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>(Arrays.asList(feature));
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(Arrays.asList(adInfo));
        return template;
    }

    @Test
    public void bannerKeepsVideoAdsAndVideoFeaturesAndTagsThemWithTheScene() {
        SceneImpl scene = new SceneImpl();
        AdTemplate video = template(1, 1);
        AdTemplate videoFeature = template(2, 2);
        AdTemplate image = template(2, 1);
        SceneImpl own = new SceneImpl();
        videoFeature.mAdScene = own;

        List<AdTemplate> kept = BannerAdLoader.selectTemplates(scene, Arrays.asList(video, null, image, videoFeature));
        assertEquals(Arrays.asList(video, videoFeature), kept);
        assertSame(scene, video.mAdScene);
        assertSame(own, videoFeature.mAdScene);
        assertEquals(0, BannerAdLoader.selectTemplates(scene, new ArrayList<>()).size());
    }

    // Before the SDK starts a load is refused with DATA_EMPTY; after it, the load manager stand-in answers a network error.
    @Test
    public void afterTheSdkStartsABannerLoadReachesTheLoadManager() {
        KsAdSDK.init(ApplicationProvider.getApplicationContext(), new SdkConfig.Builder().appId("app").build());
        final List<Integer> codes = new ArrayList<>();
        BannerAdLoader.loadBannerAd(new KsScene.Builder(7L).build(), new KsLoadManager.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                codes.add(code);
            }

            @Override
            public void onBannerAdLoad(KsBannerAd ad) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(NetworkError.FAILED.errorCode), codes);
    }
}
