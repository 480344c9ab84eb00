// Stand-in for the ad SDK's reward verify listener under its obfuscated name (see verify.RewardVerifyListener).
package com.kwad.components.ad.reward.e;

import com.kwad.components.ad.verify.RewardVerifyListener;

public interface l extends RewardVerifyListener {
    void onRewardVerify();

    @Override
    default void notifyRewardVerify() {
        onRewardVerify();
    }
}
