// Stand-in for the ad SDK's reward page's end card presenter: that part of the page is the SDK's and not in this build, so it adds nothing to the page and does not take the back key.
package com.kwad.components.ad.reward.presenter;

import com.kwad.sdk.core.response.model.AdTemplate;

public class EndCardPresenter extends RewardBasePresenter {
    private final AdTemplate adTemplate;

    public EndCardPresenter(AdTemplate adTemplate, boolean rewardPage, boolean landscape) {
        this.adTemplate = adTemplate;
    }

    public boolean onBackPressed() {
        return false;
    }
}
