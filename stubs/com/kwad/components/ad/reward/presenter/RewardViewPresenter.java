// Stand-in for the ad SDK's reward page's view presenter: that part of the page is the SDK's and not in this build, so it adds nothing to the page.
package com.kwad.components.ad.reward.presenter;

import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdInfo;

public class RewardViewPresenter extends RewardBasePresenter {
    private final AdInfo adInfo;
    private final ViewGroup rootContainer;

    public RewardViewPresenter(AdInfo adInfo, ViewGroup rootContainer) {
        this.adInfo = adInfo;
        this.rootContainer = rootContainer;
    }
}
