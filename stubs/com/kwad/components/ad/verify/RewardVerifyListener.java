// Stand-in for the ad SDK's listener told when a reward is verified.
package com.kwad.components.ad.verify;

public interface RewardVerifyListener {
    void notifyRewardVerify();
}
