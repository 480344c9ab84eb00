// Stand-in for the ad SDK's banner ad: the first ad of a loaded answer.
package com.kwad.components.ad.banner;

import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public class BannerAdImpl implements KsBannerAd {
    private final AdTemplate adTemplate;

    public BannerAdImpl(AdResultData adResultData) {
        List<AdTemplate> templates = adResultData == null ? null : adResultData.getAdTemplateList();
        adTemplate = templates == null || templates.isEmpty() ? null : templates.get(0);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
