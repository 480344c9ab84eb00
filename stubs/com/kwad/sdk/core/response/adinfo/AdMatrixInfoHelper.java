// Stand-in for the ad SDK's readers of an ad's matrix (template) info.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdMatrixInfoHelper {
    private AdMatrixInfoHelper() {
    }

    /** True when the ad carries a full-screen template card. */
    public static boolean isTemplateCardEnabled(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        return adInfo.adMatrixInfo != null && adInfo.adMatrixInfo.adDataV2 != null
                && adInfo.adMatrixInfo.adDataV2.fullScreenInfo != null;
    }
}
