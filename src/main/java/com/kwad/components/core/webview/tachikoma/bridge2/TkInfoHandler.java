/*
 * Turns a web-side call into a TachikomaUpdate for one registered listener. handleJsCall parses
 * the incoming JSON string into a new update and hands it to the listener. setCallback installs
 * that listener and onDestroy clears it, and the listener field is the only state. After
 * onDestroy, calls are dropped until setCallback is used again.
 */
package com.kwad.components.core.webview.tachikoma.bridge2;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;
import com.kwad.components.core.webview.tachikoma.model.TachikomaUpdate;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class TkInfoHandler implements JsHandler {
    private InfoListener callback;

    public interface InfoListener {
        void onInfo(TachikomaUpdate tachikomaUpdate);
    }

    @Override // com.kwad.sdk.core.webview.result.JsHandler
    public final void onDestroy() {
        this.callback = null;
    }

    public final void setCallback(InfoListener infoListener) {
        this.callback = infoListener;
    }

    @Override // com.kwad.sdk.core.webview.result.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{}, 67);
    }

    @Override // com.kwad.sdk.core.webview.result.JsHandler
    public final void handleJsCall(String str, @NonNull JsCallback jsCallback) {
        // Without a listener the payload is not parsed at all.
        if (this.callback != null) {
            TachikomaUpdate tachikomaUpdate = new TachikomaUpdate();
            try {
                tachikomaUpdate.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Because this runs in finally, the listener is called even when the string is not
                // valid JSON; in that case it gets an update that parseJson never touched.
                this.callback.onInfo(tachikomaUpdate);
            }
        }
    }
}
