// Stand-in for the ad SDK's rule of a reward page's skip under its obfuscated name: while the video still plays, the skip waits a moment (see RewardDelayHelper).
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.g_2;

public final class i {
    private i() {
    }

    public static boolean z(g_2 page) {
        return RewardDelayHelper.needPlayTimeDelay(page);
    }
}
