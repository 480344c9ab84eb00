/*
 * JS bridge handler that ignores the message payload and forwards every call to the overridable
 * onNotify hook, leaving the JsResult unanswered. onDestroy drops the stored listener.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.core.webview.result.JsResult;
import com.xfm.og.StringDecoder;

public class CloseHandler implements JsHandler {
    private Listener listener;

    @Override
    public final void handle(final String params, @NonNull final JsResult result) {
       onNotify();
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{},78);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }


    /**
     * Does nothing unless a subclass overrides it to act on each message.
     */
    public void onNotify() {
    }

    public interface Listener {
    }
}
