package com.kwad.components.ad.reward.tachikoma.page;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.interaction.RewardResult;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaPageModel;

// Stand-in for the ad SDK's model of the reward template page: the reward page and the last reward info it was told.
public class RewardPageModel extends TachikomaPageModel {
    private final AdRewardPresenter rewardPresenter;
    private RewardResult rewardInfo;

    public RewardPageModel(AdRewardPresenter rewardPresenter) {
        this.rewardPresenter = rewardPresenter;
    }

    public AdRewardPresenter getRewardPresenter() {
        return rewardPresenter;
    }

    public void notifyRewardInfo(RewardResult rewardInfo) {
        this.rewardInfo = rewardInfo;
    }
}
