// Stand-in for the ad SDK's template-level ad helpers (see AdInfoHelper2).
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdTemplateHelper {
    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        return AdInfoHelper2.getAdInfo(adTemplate);
    }

    private static com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo topToolBar(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        if (adInfo.adStyleInfo == null || adInfo.adStyleInfo.playDetailInfo == null
                || adInfo.adStyleInfo.playDetailInfo.detailTopToolBarInfo == null) {
            return new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        }
        return adInfo.adStyleInfo.playDetailInfo.detailTopToolBarInfo;
    }

    /** The text of the ad's call button. */
    public static String getCallButtonText(AdTemplate adTemplate) {
        return topToolBar(adTemplate).callButtonDescription;
    }

    /** When, in ms of play, the ad's call button shows. */
    public static long getCallButtonShowTime(AdTemplate adTemplate) {
        return topToolBar(adTemplate).callButtonShowTime;
    }

    public static long getCreativeId(AdTemplate adTemplate) {
        return AdInfoHelper2.getTemplateId(adTemplate);
    }

    /** Whether the ad opens its landing page (its reward info says so). */
    public static boolean isLandingPageEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.adRewardInfo != null && adInfo.adRewardInfo.showLandingPage == 1;
    }
}
