// Stand-in for the ad SDK's full-screen video page: the ad it shows and its layout choices (the page's activity is the SDK's and not in this build).
package com.kwad.components.ad.fullscreen;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class FullscreenPage {
    private final AdTemplate adTemplate;
    /** The common presenter is added after the page's first presenters. */
    public boolean deferCommonPresenter;
    public boolean bottomActionBarEnabled;

    public FullscreenPage(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public AdInfo getAdInfo() {
        return AdInfoHelper2.getAdInfo(adTemplate);
    }

    public boolean canShowBottomActionBar() {
        return bottomActionBarEnabled;
    }
}
