// Stand-in for the ad SDK's JsCallback: only the members that this project's kwad code calls.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.JsHandler;

public class JsCallback implements JsHandler {
    /** The card starts to hide (the page's side of it is not rebuilt). */
    public void onHideStart() {
    }

    /** The card is hidden. */
    public void onHideEnd() {
    }

    @NonNull
    @Override
    public String getKey() {
        return "hide";
    }

    @Override
    public void onDestroy() {
    }
}
