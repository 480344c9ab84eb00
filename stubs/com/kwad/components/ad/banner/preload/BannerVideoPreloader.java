// Stand-in for the ad SDK's banner video preloader: the SDK's video cache is not in this build, so no video is preloaded and the caller is told so.
package com.kwad.components.ad.banner.preload;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;

public final class BannerVideoPreloader {
    private BannerVideoPreloader() {
    }

    public static void preload(AdTemplate adTemplate, AdVideoPreCacheConfig config, PreloadCallback callback) {
        if (callback != null) {
            callback.onPreloadFailed();
        }
    }
}
