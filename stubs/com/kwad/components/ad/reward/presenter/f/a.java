// Stand-in for the ad SDK's base of a reward page's template (Tachikoma) page presenter under its obfuscated name: its page (xo), container and the template page's callbacks. The template engine is not in this build, so no page renders.
package com.kwad.components.ad.reward.presenter.f;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.model.u;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.t;
import com.kwad.sdk.core.response.model.AdTemplate;

public abstract class a extends com.kwad.components.ad.reward.presenter.b_2 {
    /** The template page (none until the engine makes one). */
    protected com.kwad.components.ad.reward.k.a.d xo;

    public abstract FrameLayout getTKContainer();

    public abstract String getTKReaderScene();

    public abstract String getTkTemplateId();

    /** The page could not be rendered. */
    public void a(TKRenderFailReason reason) {
    }

    /** Registers the page's bridge handlers. */
    public void a(t registry, com.kwad.sdk.core.webview.b_2 bindings) {
    }

    /** The page closed. */
    public void a(WebCloseStatus status) {
    }

    /** The page's answer about the ad it shows. */
    public void a(@Nullable com.kwad.sdk.core.webview.d.b.a response) {
    }

    /** The page's info update. */
    public void a(u update) {
    }

    /** An event the page reports. */
    public void a(com.kwad.components.ad.reward.c.b event) {
    }

    public void f(AdTemplate adTemplate) {
    }
}
