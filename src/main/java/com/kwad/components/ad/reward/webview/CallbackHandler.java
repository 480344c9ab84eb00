/*
 * JS bridge handler whose handle ignores its params and result and only calls the overridable
 * onNotify hook. onDestroy only clears the stored listener.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.core.webview.result.JsResult;

public class CallbackHandler implements JsHandler {
    private Listener listener;

    @Override
    public final void handle(final String params, @NonNull final JsResult result) {
       onNotify();
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{}, 37);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }


    /**
     * Empty by default; a subclass overrides it to react to each incoming message.
     */
    public void onNotify() {
    }

    public interface Listener {
    }
}
