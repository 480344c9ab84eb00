// Stand-in for the ad SDK's JsCallListener: told when a web card's page has acted (its template answer, if any).
package com.kwad.sdk.core.webview.handler.callback;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.webview.handler.data.TemplateResponse;

public interface JsCallListener {
    void onWebViewReady(@Nullable TemplateResponse templateResponse);
}
