// Stand-in for the ad SDK's callbacks of a template (Tachikoma) page under their obfuscated names (see TachikomaJsHandler).
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.a_2;
import com.kwad.components.core.webview.jshandler.az;
import com.kwad.components.core.webview.tachikoma.bridge2.o;
import com.kwad.components.core.webview.tachikoma.bridge2.p;
import com.kwad.components.core.webview.tachikoma.model.n;
import com.kwad.components.core.webview.tachikoma.model.u;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.t;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.widget.g;

public interface j {
    g getTouchCoordsView();

    /** The page's answer about the shown page. */
    void a(@Nullable com.kwad.sdk.core.webview.d.b.a pageInfo);

    void f(AdTemplate adTemplate);

    void a(az callback);

    void a(p enableHandler);

    /** An ad action the page reports (show, click, close...). */
    void a(a_2.a actionEvent);

    void a(n event);

    void a(u update);

    void a(WebCloseStatus status);

    /** Registers the page's bridge handlers. */
    void a(t registry, b_2 bindings);

    void a(o muteHandler);
}
