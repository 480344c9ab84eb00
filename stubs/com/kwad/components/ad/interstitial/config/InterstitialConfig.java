// Stand-in for the ad SDK's interstitial settings read from an ad: the close countdown of a playable ad.
package com.kwad.components.ad.interstitial.config;

import com.kwad.sdk.core.response.model.AdInfo;

public final class InterstitialConfig {
    private InterstitialConfig() {
    }

    public static int getCloseCountdown(AdInfo adInfo) {
        return adInfo == null || adInfo.adStyleConfInfo == null ? 0 : (int) adInfo.adStyleConfInfo.playableCloseSeconds;
    }
}
