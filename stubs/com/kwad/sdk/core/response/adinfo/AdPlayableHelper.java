// Stand-in for the ad SDK's playable (mini-game) readers of an ad.
package com.kwad.sdk.core.response.adinfo;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;

public final class AdPlayableHelper {
    private AdPlayableHelper() {
    }

    /** True when the ad carries a playable page. */
    public static boolean isPlayable(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null && !TextUtils.isEmpty(adInfo.adConversionInfo.playableUrl);
    }
}
