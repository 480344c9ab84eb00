// Stand-in for the ad SDK's base of a reward page's template (Tachikoma) card presenters under its obfuscated name: the card's container (found by im()) and the template page's callbacks. The template engine is not in this build, so no card renders (P() is told when one would show).
package com.kwad.components.ad.reward.presenter.f;

import android.widget.FrameLayout;

import com.kwad.components.core.webview.jshandler.ae;
import com.kwad.components.core.webview.jshandler.az;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.components.t;
import com.kwad.sdk.core.response.model.AdTemplate;

public abstract class g extends com.kwad.components.ad.reward.presenter.b_2 {
    protected FrameLayout xG;

    /** The id of the card's container in the page. */
    public abstract int im();

    public abstract String getTKReaderScene();

    public abstract String getTkTemplateId();

    @Override
    public void onCreate() {
        super.onCreate();
        xG = findViewById(im());
    }

    /** The card rendered and shows. */
    public void P() {
    }

    /** The card could not be rendered. */
    public void a(TKRenderFailReason reason) {
    }

    /** The screen size the page is told. */
    public void a(ae.a sizeInfo) {
    }

    /** Registers the card page's bridge handlers. */
    public void a(t registry, com.kwad.sdk.core.webview.b_2 bindings) {
    }

    /** The card page's visibility handler. */
    public void a(az callback) {
    }

    public void f(AdTemplate adTemplate) {
    }
}
