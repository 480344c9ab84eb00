// Stand-in for the ad SDK's params of a reward page's live cards: the ad they show.
package com.kwad.components.ad.reward.liveSubscribe;

import com.kwad.sdk.core.response.model.AdTemplate;

public class LiveEndParams {
    private final AdTemplate adTemplate;

    private LiveEndParams(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public static LiveEndParams create(AdTemplate adTemplate) {
        return new LiveEndParams(adTemplate);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
