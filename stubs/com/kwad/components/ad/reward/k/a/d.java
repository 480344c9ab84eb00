// Stand-in for the ad SDK's template (Tachikoma) page of a reward card under its obfuscated name: its bridge context, its template list handler and the templates it shows. The template engine is not in this build, so nothing renders and it takes no back key.
package com.kwad.components.ad.reward.k.a;

import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.webview.TemplateListHandler;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final com.kwad.sdk.core.webview.b_2 bindings = new com.kwad.sdk.core.webview.b_2();
    private TemplateListHandler templateListHandler;
    private List<AdTemplate> templates = new ArrayList<>();

    /** The page's bridge context. */
    public com.kwad.sdk.core.webview.b_2 uh() {
        return bindings;
    }

    /** The page's template list handler, once the page registered one. */
    public TemplateListHandler jN() {
        return templateListHandler;
    }

    public void setTemplateListHandler(TemplateListHandler handler) {
        templateListHandler = handler;
    }

    /** The templates the page shows, kept until its handler is there. */
    public void g(List<AdTemplate> templates) {
        this.templates = templates;
    }

    public BackPressHandleResult gN() {
        return BackPressHandleResult.NOT_HANDLED;
    }
}
