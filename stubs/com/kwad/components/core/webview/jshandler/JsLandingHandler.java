// Stand-in for the ad SDK's JsLandingHandler: only the members that this project's kwad code calls.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.result.JsHandler;

public class JsLandingHandler implements JsHandler {
    private final JsBindings bindings;

    /** The screen size in dp that the page is told. */
    public static class SizeInfo {
        public int width;
        public int height;
    }

    public JsLandingHandler(JsBindings bindings) {
        this.bindings = bindings;
    }

    @NonNull
    @Override
    public String getKey() {
        return "landing";
    }

    @Override
    public void onDestroy() {
    }
}
