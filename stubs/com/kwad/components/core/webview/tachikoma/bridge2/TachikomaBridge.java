// Stand-in for the ad SDK's push-style template bridge handler: keeps the page's last callback and sends models to it.
package com.kwad.components.core.webview.tachikoma.bridge2;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;

public abstract class TachikomaBridge implements JsHandler {
    private JsCallback callback;

    @Override
    public void handleJsCall(String params, @NonNull JsCallback callback) {
        this.callback = callback;
    }

    /** Sends a model to the page, once the page has called in. */
    public void send(JsonModel model) {
        JsCallback target = callback;
        if (target != null) {
            target.onSuccess(model);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
