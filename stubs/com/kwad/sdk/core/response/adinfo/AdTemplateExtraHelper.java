// Stand-in for the ad SDK's readers of an ad's app card.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public final class AdTemplateExtraHelper {
    /** A tap anywhere on the card installs when the ad is a download ad (operation type 1). */
    public static boolean isInstallEnabled(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        return adInfo != null && adInfo.adBaseInfo != null && adInfo.adBaseInfo.adOperationType == 1;
    }

    /** The app's tags: the ad model of this build holds none, so the list is empty. */
    public static List<String> getAppTags(AdTemplate adTemplate) {
        return new ArrayList<>();
    }
}
