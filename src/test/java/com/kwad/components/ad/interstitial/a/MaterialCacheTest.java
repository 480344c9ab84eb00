package com.kwad.components.ad.interstitial.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaterialCacheTest {
    @Test
    public void anAdWithoutMaterialFailsAndWithTheCacheOffTheMaterialIsNotDownloaded() {
        AdTemplate noMaterial = new AdTemplate();
        assertFalse(a.s(noMaterial));
        assertEquals(0, noMaterial.downloadStatus);

        AdInfo.AdMaterialInfo.MaterialFeature feature = new AdInfo.AdMaterialInfo.MaterialFeature();
        feature.materialUrl = "http://localhost/video.mp4";
        AdInfo adInfo = new AdInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialFeatureList = Collections.singletonList(feature);
        AdTemplate template = new AdTemplate();
        template.adInfoList = Collections.singletonList(adInfo);
        // No cache size is served (0): nothing is cached and the load counts as done.
        assertTrue(a.s(template));
        assertEquals(1, template.downLoadType);
        assertEquals(0, template.downloadSize);
        assertEquals(1, template.downloadStatus);
    }
}
