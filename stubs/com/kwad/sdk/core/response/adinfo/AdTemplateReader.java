// Stand-in for the ad SDK's template-level ad helpers (see AdInfoHelper2).
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdTemplateReader {
    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        return AdInfoHelper2.getAdInfo(adTemplate);
    }
}
