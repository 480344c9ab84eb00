// Stand-in for the ad SDK's callbacks of a template (Tachikoma) card's page: its bridge calls, task answers, size and close.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsCallback;
import com.kwad.components.core.webview.jshandler.JsLandingHandler;
import com.kwad.components.core.webview.tachikoma.bridge2.EnableHandler;
import com.kwad.components.core.webview.tachikoma.bridge2.MuteHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaEvent;
import com.kwad.components.core.webview.tachikoma.model.TachikomaUpdate;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.handler.data.TemplateResponse;
import com.kwad.sdk.widget.TouchCoordsView;

public interface TachikomaJsHandler {
    TouchCoordsView getTouchCoordsView();

    void bindJsHandler(ComponentRegistry components, JsBindings bindings);

    void onJsEventO(MuteHandler muteHandler);

    void onJsEventP(EnableHandler enableHandler);

    void onJsEventAz(JsCallback callback);

    void onJsEventN(TachikomaEvent event);

    void onJsEventU(TachikomaUpdate event);

    void onTemplateLoaded(AdTemplate adTemplate);

    void onTaskResult(@Nullable TemplateResponse templateResponse);

    void fillScreenSize(JsLandingHandler.SizeInfo size);

    void onWebClosed(WebCloseStatus status);
}
