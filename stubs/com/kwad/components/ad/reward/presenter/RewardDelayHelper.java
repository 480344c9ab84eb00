// Stand-in for the ad SDK's rule of a reward page's closing: while the video still plays, the reward and the close wait a moment.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.AdRewardPresenter;

public final class RewardDelayHelper {
    private RewardDelayHelper() {
    }

    public static boolean needPlayTimeDelay(AdRewardPresenter callHolder) {
        return !callHolder.isPlayEnded;
    }
}
