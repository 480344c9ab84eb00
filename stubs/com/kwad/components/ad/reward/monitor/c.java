// Stand-in for the ad SDK's reward page end card monitor under its obfuscated name: the monitor server is not rebuilt, so the events go to the SDK's log.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class c {
    private c() {
    }

    public static void a(AdTemplate adTemplate, boolean rewardPage, String stage, String url, long duration, int type) {
        Logger2.d("RewardMonitor", stage + " " + url + " " + duration + " type " + type + " reward " + rewardPage);
    }
}
