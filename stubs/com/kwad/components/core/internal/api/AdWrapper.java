// Stand-in for the ad SDK's ad object handed to the host that wraps one ad template.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

public interface AdWrapper {
    AdTemplate getAdTemplate();

    /** Whether this ad may be followed by a push ad. */
    boolean supportPushAd();

    void addLifecycleListener(AdLifecycleListener listener);

    void removeLifecycleListener(AdLifecycleListener listener);
}
