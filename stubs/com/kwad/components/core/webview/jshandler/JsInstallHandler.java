// Stand-in for the ad SDK's JsInstallHandler: the web card's install call. The SDK's download service is not
// rebuilt, so a call only tells the listener that the page acted.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.handler.callback.JsCallListener;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;

public final class JsInstallHandler implements JsHandler {
    private final JsBindings bindings;
    private final ApkDownloadHelper downloadHelper;
    private JsCallListener listener;

    public JsInstallHandler(JsBindings bindings, ApkDownloadHelper downloadHelper, JsCallListener listener) {
        this.bindings = bindings;
        this.downloadHelper = downloadHelper;
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "install";
    }

    @Override
    public void handleJsCall(String params, @NonNull JsCallback callback) {
        if (listener != null) {
            listener.onWebViewReady(null);
        }
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
