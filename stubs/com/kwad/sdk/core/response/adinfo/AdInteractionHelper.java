// Stand-in for the ad SDK's readers of an ad's splash interaction (shake) settings.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdInteractionHelper {
    private AdInteractionHelper() {
    }

    static AdMatrixInfo.AdInteractionInfo getInteractionInfo(AdInfo adInfo) {
        if (adInfo == null || adInfo.adMatrixInfo == null || adInfo.adMatrixInfo.adDataV2 == null
                || adInfo.adMatrixInfo.adDataV2.splashInfo == null) {
            return null;
        }
        return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo;
    }

    private static AdMatrixInfo.ShakeInfo getShakeInfo(AdInfo adInfo) {
        AdMatrixInfo.AdInteractionInfo info = getInteractionInfo(adInfo);
        return info == null ? null : info.shakeInfo;
    }

    /** Whether a click of the shake prompt counts (unless the ad disables it). */
    public static boolean isClickEnabled(AdInfo adInfo) {
        AdMatrixInfo.ShakeInfo shakeInfo = getShakeInfo(adInfo);
        return shakeInfo == null || !shakeInfo.clickDisabled;
    }

    /** The acceleration a shake must reach. */
    public static float getShakeThreshold(AdTemplate adTemplate) {
        AdMatrixInfo.ShakeInfo shakeInfo = getShakeInfo(AdTemplateHelper.getAdInfo(adTemplate));
        return shakeInfo == null ? 0 : shakeInfo.acceleration;
    }

    public static String getShakeTitle(AdInfo adInfo) {
        AdMatrixInfo.ShakeInfo shakeInfo = getShakeInfo(adInfo);
        return shakeInfo == null || shakeInfo.title == null ? "" : shakeInfo.title;
    }
}
