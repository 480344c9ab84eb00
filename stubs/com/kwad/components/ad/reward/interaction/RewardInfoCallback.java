// Stand-in for the ad SDK's listener of the reward info that the page sends.
package com.kwad.components.ad.reward.interaction;

public interface RewardInfoCallback {
    void onRewardInfo(RewardResult result);
}
