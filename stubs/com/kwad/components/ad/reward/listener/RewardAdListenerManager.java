// Stand-in for the ad SDK's registry of reward listeners by ad id; the SDK's loader that registers them is not in this build.
package com.kwad.components.ad.reward.listener;

import com.kwad.sdk.api.KsRewardVideoAd;

public final class RewardAdListenerManager {
    private RewardAdListenerManager() {
    }

    public static KsRewardVideoAd.RewardAdInteractionListener getListener(String uniqueId) {
        return null;
    }
}
