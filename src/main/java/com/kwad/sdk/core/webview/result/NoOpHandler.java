package com.kwad.sdk.core.webview.result;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

/**
 * A fallback handler that rejects every call with code -1 and a fixed decoded message, keeps no
 * state and reports an empty string as its key.
 */
public final class NoOpHandler implements JsHandler {
    // Always answers with an error
    @Override
    public final void handle(String params, @NonNull ResultCallback callback) {
        callback.onError(-1,
                StringDecryptKt.decrypt2(new byte[]{},
                        101));
    }

    @Override
    public final void onDestroy() {
    }

    @NonNull
    @Override
    public final String getKey() {
        return "";
    }
}
