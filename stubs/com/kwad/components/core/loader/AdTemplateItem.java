// Stand-in for the ad SDK's one loaded ad template with the scene type it was asked for.
package com.kwad.components.core.loader;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdTemplateItem {
    public final AdTemplate adTemplate;
    public final int sceneType;

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public AdTemplateItem(AdTemplate adTemplate, int sceneType) {
        this.adTemplate = adTemplate;
        this.sceneType = sceneType;
    }
}
