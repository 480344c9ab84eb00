/*
 * JS bridge handler that turns each incoming message into an onEvent call on the listener
 * registered with setListener. It ignores the params and leaves the JsResult unanswered. With no
 * listener, or after onDestroy clears it, messages are dropped.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.core.webview.result.JsResult;
import com.xfm.og.StringDecoder;

public final class EventHandler implements JsHandler {
    private EventListener listener;
    public final void setListener(EventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{},245);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handle(final String params, @NonNull final JsResult result) {
        if (listener != null) {
            listener.onEvent();
        }
    }

   public interface EventListener {
        void onEvent();
    }
}
