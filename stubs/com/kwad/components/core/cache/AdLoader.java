// Stand-in for the ad SDK's one ad-loading strategy of the cache manager.
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequest;

public interface AdLoader {
    void dispatch(AdRequest request);

    String getName();
}
