package com.kwad.components.ad.reward.tachikoma.page;

import android.content.Context;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.core.webview.tachikoma.TachikomaManager;

// Stand-in for the ad SDK's template bridge of the reward page (the template engine is not in this build).
public class RewardTachikomaManager extends TachikomaManager {
    private final AdRewardPresenter rewardPresenter;
    private final long elapsedTime;
    private final Context context;

    public RewardTachikomaManager(AdRewardPresenter rewardPresenter, long elapsedTime, Context context) {
        this.rewardPresenter = rewardPresenter;
        this.elapsedTime = elapsedTime;
        this.context = context;
    }
}
