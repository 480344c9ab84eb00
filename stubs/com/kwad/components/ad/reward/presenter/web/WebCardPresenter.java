// Stand-in for the ad SDK's reward page's web card presenter: that part of the page is the SDK's and not in this build, so it adds nothing to the page.
package com.kwad.components.ad.reward.presenter.web;

import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.sdk.core.response.model.AdTemplate;

public class WebCardPresenter extends RewardBasePresenter {
    private final AdTemplate adTemplate;

    public WebCardPresenter(AdTemplate adTemplate, boolean rewardPage) {
        this.adTemplate = adTemplate;
    }
}
