package com.kwad.components.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.internal.api.AdWrapper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdCacheManagerTest {
    private static AdTemplate template(long posId, long creativeId) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.creativeId = creativeId;
        adInfo.adBaseInfo.adCacheSecond = 60;
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.posId = posId;
        adTemplate.adInfoList = new ArrayList<>(Collections.singletonList(adInfo));
        return adTemplate;
    }

    private static CachedAdItem cachedItemOf(AdTemplate adTemplate) {
        SceneImpl scene = new SceneImpl();
        scene.setPosId(adTemplate.posId);
        AdResultData data = new AdResultData(scene);
        data.getAdTemplateList().add(adTemplate);
        List<CachedAdItem> items = CachedAdItem.createList(AdCacheConfig.fromTemplate(adTemplate), data);
        assertEquals(1, items.size());
        return items.get(0);
    }

    @Test
    public void keepsAShownAdUntilItIsRemoved() {
        final AdTemplate shown = template(11L, 501L);
        AdWrapper wrapper = new AdWrapper() {
            @Override
            public AdTemplate getAdTemplate() {
                return shown;
            }

            @Override
            public boolean supportPushAd() {
                return false;
            }

            @Override
            public void addLifecycleListener(AdLifecycleListener listener) {
            }

            @Override
            public void removeLifecycleListener(AdLifecycleListener listener) {
            }
        };
        CachedAdItem item = cachedItemOf(shown);
        CachedAdItem other = cachedItemOf(template(11L, 502L));

        AdCacheManager.getInstance().add(wrapper);
        assertTrue(AdCacheManager.getInstance().contains(item));
        assertFalse(AdCacheManager.getInstance().contains(other));

        AdCacheManager.getInstance().remove(shown);
        assertFalse(AdCacheManager.getInstance().contains(item));
    }

    @Test
    public void aCachedAdExpiresAfterItsCacheSeconds() {
        // the cache database's SQL is hidden (""), so the rule its query filters on is checked here
        long before = System.currentTimeMillis() / 1000;
        long expireTime = cachedItemOf(template(12L, 601L)).getExpireTime();
        long after = System.currentTimeMillis() / 1000;
        assertTrue(expireTime >= before + 60 && expireTime <= after + 60);
    }
}
