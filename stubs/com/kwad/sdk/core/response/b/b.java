// Stand-in for the ad SDK's template readers under their obfuscated names.
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class b {
    private b() {
    }

    /** The template id of the ad's top floor card, or "". */
    public static String dE(AdTemplate adTemplate) {
        com.kwad.sdk.core.response.model.AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        if (adInfo.adMatrixInfo == null || adInfo.adMatrixInfo.adDataV2 == null
                || adInfo.adMatrixInfo.adDataV2.topFloorTKInfo == null
                || adInfo.adMatrixInfo.adDataV2.topFloorTKInfo.templateId == null) {
            return "";
        }
        return adInfo.adMatrixInfo.adDataV2.topFloorTKInfo.templateId;
    }

    /** The template id of the ad's reward card (see TkTemplateHelper). */
    public static String dF(AdTemplate adTemplate) {
        return com.kwad.sdk.core.response.adinfo.TkTemplateHelper.getTemplateId(adTemplate);
    }

    /** The url of the ad's web page. */
    public static String cK(AdTemplate adTemplate) {
        return AdInfoHelper2.getTemplateUrl(adTemplate);
    }
}
