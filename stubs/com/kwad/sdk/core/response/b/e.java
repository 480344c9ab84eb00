// Stand-in for the ad SDK's template list readers under their obfuscated names.
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class e {
    private e() {
    }

    public static AdInfo el(AdTemplate adTemplate) {
        return AdInfoHelper2.getAdInfo(adTemplate);
    }

    /** Whether the list holds an ad of that creative id and style. */
    public static boolean b(List<AdTemplate> templates, long creativeId, int adStyle) {
        if (templates == null) {
            return false;
        }
        for (AdTemplate template : templates) {
            if (AdInfoHelper2.getTemplateId(template) == creativeId && template.adStyle == adStyle) {
                return true;
            }
        }
        return false;
    }
}
