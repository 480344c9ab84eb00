// Stand-in for the ad SDK's reward settings of opening the ad's app, under their obfuscated names: no such settings are served here, so the feature is off.
package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.response.model.AdInfo;

public final class b {
    private b() {
    }

    /** The ad's reward is earned by a task rather than by watching. */
    public static boolean k(AdInfo adInfo) {
        return false;
    }

    /** Rewarding the opening of the ad's app is enabled. */
    public static boolean hb() {
        return false;
    }

    /** How many such rewards a day. */
    public static int ha() {
        return 0;
    }
}
