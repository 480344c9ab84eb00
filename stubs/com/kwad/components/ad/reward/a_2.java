// Stand-in for the ad SDK's registry of playable listeners under its obfuscated name: hands on to RewardPlayableManager.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.e.j;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 fw() {
        return INSTANCE;
    }

    public void a(j listener) {
        RewardPlayableManager.getInstance().addPlayableListener(listener);
    }

    public void b(j listener) {
        RewardPlayableManager.getInstance().removePlayableListener(listener);
    }
}
