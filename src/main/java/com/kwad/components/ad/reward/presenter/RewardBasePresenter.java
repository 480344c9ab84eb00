// Stand-in for the ad SDK's base of the reward page's presenters: each one sees the reward page's shared state.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.sdk.mvp.Presenter;

public class RewardBasePresenter extends Presenter {
    protected AdRewardPresenter rewardPresenter;
    protected AdRewardPresenter callerContext;
    protected AdRewardPresenter adRewardPresenter;
    protected AdRewardPresenter rewardHost;

    @Override
    public void onBind() {
        super.onBind();
        rewardPresenter = (AdRewardPresenter) getCallerContext();
        callerContext = rewardPresenter;
        adRewardPresenter = rewardPresenter;
        rewardHost = rewardPresenter;
        onPresenterBind();
    }

    /** Called at the end of the bind, once the page's state is known. */
    public void onPresenterBind() {
    }
}
