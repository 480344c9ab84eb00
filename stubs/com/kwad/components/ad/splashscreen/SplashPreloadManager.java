// Stand-in for an ad SDK handler, with only the models that its JSON parsers fill (fields as its JSON parsers read and write them).
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.base.BaseModel;

public class SplashPreloadManager {
    public static class PreLoadItem extends BaseModel {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
        public int materialType;
    }
}
