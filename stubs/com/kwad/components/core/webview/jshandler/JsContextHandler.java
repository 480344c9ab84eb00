// Stand-in for the ad SDK's JsContextHandler: a bridge handler of the web card; the SDK's page logic behind it is not rebuilt.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.result.JsHandler;

public class JsContextHandler implements JsHandler {
    private final JsBindings bindings;

    public JsContextHandler(JsBindings bindings) {
        this.bindings = bindings;
    }

    @NonNull
    @Override
    public String getKey() {
        return "context";
    }

    @Override
    public void onDestroy() {
    }
}
