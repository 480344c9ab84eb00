// Stand-in for the ad SDK's reward page's first presenter, which prepares the page: that part of the page is the SDK's and not in this build, so it adds nothing to the page.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.AdRewardPresenter;

public class CommonInitPresenter extends RewardBasePresenter {
    public CommonInitPresenter(AdRewardPresenter rewardHost) {
        this.rewardHost = rewardHost;
    }
}
