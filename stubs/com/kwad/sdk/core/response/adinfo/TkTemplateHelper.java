// Stand-in for the ad SDK's reader of the template (Tachikoma) card shown over a reward or full-screen video: the ad's reward video interaction template.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class TkTemplateHelper {
    /** The card's template id, or "" when the ad names none. */
    public static String getTemplateId(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (adInfo == null || adInfo.adMatrixInfo == null || adInfo.adMatrixInfo.adDataV2 == null
                || adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo == null
                || adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId == null) {
            return "";
        }
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId;
    }
}
