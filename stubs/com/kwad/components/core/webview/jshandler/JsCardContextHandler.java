// Stand-in for the ad SDK's JsCardContextHandler: a bridge handler of the web card; the SDK's page logic behind it is not rebuilt.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.result.JsHandler;

public class JsCardContextHandler implements JsHandler {
    private final JsBindings bindings;

    public JsCardContextHandler(JsBindings bindings) {
        this.bindings = bindings;
    }

    @NonNull
    @Override
    public String getKey() {
        return "cardContext";
    }

    @Override
    public void onDestroy() {
    }
}
