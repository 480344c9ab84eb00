// Stand-in for the ad SDK's template-level ad helpers: the first ad of a template and its ids, price and url.
package com.kwad.sdk.core.response.adinfo;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdInfoHelper2 {
    public static boolean hasAdInfo(AdTemplate adTemplate) {
        return adTemplate != null && adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty();
    }

    @NonNull
    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        if (hasAdInfo(adTemplate)) {
            AdInfo adInfo = adTemplate.adInfoList.get(0);
            if (adInfo != null) {
                return adInfo;
            }
        }
        AdInfo empty = new AdInfo();
        empty.adBaseInfo = new AdInfo.AdBaseInfo();
        return empty;
    }

    /** Prepares a loaded template for showing; the SDK's preparation steps are not in this build. */
    public static void processTemplate(AdTemplate adTemplate) {
    }

    public static long getPosId(AdTemplate adTemplate) {
        return adTemplate == null ? 0 : adTemplate.posId;
    }

    /** The id that tells one ad of a template from another: its creative id. */
    public static long getTemplateId(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo.adBaseInfo == null ? 0 : adInfo.adBaseInfo.creativeId;
    }

    public static int getEcpm(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo.adBaseInfo == null ? 0 : adInfo.adBaseInfo.ecpm;
    }

    public static String getTemplateUrl(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo.adBaseInfo == null ? "" : adInfo.adBaseInfo.clickUrl;
    }
}
