// Stand-in for the ad SDK's video-cache store interface (VideoCacheDatabase implements it).
package com.kwad.sdk.core.videocache.storage;

import com.kwad.sdk.core.videocache.CacheEntry;

public interface CacheStore {
    void save(String url, CacheEntry cacheEntry);

    CacheEntry get(String url);
}
