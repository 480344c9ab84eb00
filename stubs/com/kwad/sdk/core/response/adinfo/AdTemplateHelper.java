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

    /** Whether the ad shows its advertiser's product rather than an app to download (its operation type is not 1). */
    public static boolean isAdvertiserTemplate(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo == null || adInfo.adBaseInfo == null || adInfo.adBaseInfo.adOperationType != 1;
    }

    /** Whether the page-type flag holds the bit of the ad's style. */
    public static boolean matchesPolicy(AdTemplate adTemplate, int pageTypeFlag) {
        return adTemplate != null && adTemplate.adStyle >= 0 && adTemplate.adStyle < 32
                && (pageTypeFlag & (1 << adTemplate.adStyle)) != 0;
    }

    /** The ad's app images shown as steps of its app card. */
    public static java.util.List<String> getApkInfoCards(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        if (adInfo == null || adInfo.adBaseInfo == null || adInfo.adBaseInfo.appImageUrl == null) {
            return new java.util.ArrayList<>();
        }
        return adInfo.adBaseInfo.appImageUrl;
    }

    /** A tap on the app card counts as a click of a download ad (operation type 1). */
    public static boolean isApkInfoClickable(AdTemplate adTemplate) {
        return !isAdvertiserTemplate(adTemplate);
    }

    /** Whether the ad's splash prompt takes slides and clicks (its interaction style is set). */
    public static boolean isInteractive(AdTemplate adTemplate) {
        com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo info =
                AdInteractionHelper.getInteractionInfo(getAdInfo(adTemplate));
        return info != null && info.interactiveStyle != 0;
    }

    public static long getCreativeId(AdTemplate adTemplate) {
        return AdInfoHelper2.getTemplateId(adTemplate);
    }

    /** Whether the ad opens its landing page (its reward info says so). */
    public static boolean isLandingPageEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.adRewardInfo != null && adInfo.adRewardInfo.showLandingPage == 1;
    }
}
