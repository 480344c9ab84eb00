/*
 * Bridge handler that keeps the latest JsCallback from a JS call so that native code can later
 * call invokeCallback to report success with a null result. onDestroy drops the callback, so any
 * later invokeCallback does nothing.
 */
package com.kwad.components.ad.h.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.BridgeHandler;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.xfm.og.StringDecoder;

public final class CallbackHandler implements BridgeHandler {

    private JsCallback callback;

    @Override
    public final void handleJsCall(String callbackId, @NonNull JsCallback callback) {
        this.callback = callback;
    }

    public final void invokeCallback() {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 63);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }
}
