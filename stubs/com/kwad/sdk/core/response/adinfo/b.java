// Stand-in for the ad SDK's readers of a loaded next ad under their obfuscated names.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class b {
    /** Whether the template holds an ad. */
    public static boolean cG(AdTemplate adTemplate) {
        return adTemplate != null && adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty();
    }

    /** The ad's creative id. */
    public static long cD(AdTemplate adTemplate) {
        return AdTemplateHelper.getCreativeId(adTemplate);
    }

    /** The request id of the ad's answer. */
    public static long cE(AdTemplate adTemplate) {
        return adTemplate.llsid;
    }
}
