// Stand-in for the ad SDK's listener of a reward page's outcome: the reward is verified, or the page's task answered.
package com.kwad.components.ad.reward.listener;

public interface RewardAdListener {
    void onRewardVerify();

    void onTaskResponse();
}
