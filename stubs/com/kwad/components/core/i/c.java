// Stand-in for the ad SDK's loaded ad item under its obfuscated name (see AdTemplateItem).
package com.kwad.components.core.i;

import com.kwad.components.core.loader.AdTemplateItem;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class c extends AdTemplateItem {
    public c(AdTemplate adTemplate, int sceneType) {
        super(adTemplate, sceneType);
    }

    /** The items' ads. */
    public static List<AdTemplate> m(List<c> items) {
        List<AdTemplate> templates = new ArrayList<>();
        for (c item : items) {
            templates.add(item.getAdTemplate());
        }
        return templates;
    }
}
