/*
 * Maps a web-side status call onto a TachikomaEvent for the listener set with setCallback, while
 * onDestroy clears that listener. handleJsCall does nothing when no listener is set, and otherwise
 * builds a new event for each call.
 */
package com.kwad.components.core.webview.tachikoma.bridge2;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaEvent;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.xfm.og.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class TkStatusHandler implements JsHandler {
    private StatusListener callback;

    public interface StatusListener {
        void onStatus(TachikomaEvent tachikomaEvent);
    }

    @Override // com.kwad.sdk.core.webview.result.JsHandler
    public final void onDestroy() {
        this.callback = null;
    }

    public final void setCallback(StatusListener statusListener) {
        this.callback = statusListener;
    }

    @Override // com.kwad.sdk.core.webview.result.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 211);
    }

    @Override // com.kwad.sdk.core.webview.result.JsHandler
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        if (this.callback != null) {
            TachikomaEvent tachikomaEvent = new TachikomaEvent();
            try {
                tachikomaEvent.parseJson(new JSONObject(str));
                // Inside the try, so the listener hears only about events that parsed; a
                // JSONException skips the callback and just prints the trace.
                this.callback.onStatus(tachikomaEvent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
