// Stand-in for the ad SDK's hub of a reward page's play events under its obfuscated name: the page that hears them is the SDK's and not in this build, so they go to the SDK's log.
package com.kwad.components.ad.reward.e;

import com.kwad.sdk.core.log.Logger2;

public class b {
    public void onVideoSkipToEnd(long playDuration) {
        Logger2.d("RewardPlay", "skip to end at " + playDuration);
    }

    public void onRewardVerify() {
        Logger2.d("RewardPlay", "reward verified");
    }

    /** The end card is clicked. */
    public void cm() {
        Logger2.d("RewardPlay", "end card click");
    }

    /** The page closes; true when the user closed it. */
    public void i(boolean byUser) {
        Logger2.d("RewardPlay", "page close " + byUser);
    }
}
