// Stand-in for the ad SDK's registry of reward verify listeners under its obfuscated name: hands on to RewardVerifyManager.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.e.l;

public final class b {
    private static final b INSTANCE = new b();

    public static b fA() {
        return INSTANCE;
    }

    public void a(l listener) {
        RewardVerifyManager.getInstance().addListener(listener);
    }

    public void b(l listener) {
        RewardVerifyManager.getInstance().removeListener(listener);
    }
}
