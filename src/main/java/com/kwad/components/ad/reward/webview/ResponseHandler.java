/*
 * JS bridge handler that parses incoming params into a TachikomaSettings object and hands it to
 * the listener set through setListener. Parsing happens even when no listener is set. Malformed
 * JSON is printed and dropped without a callback, and onDestroy clears the listener.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSettings;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.core.webview.result.JsResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements JsHandler {
    private ResponseListener listener;
    public final void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},66);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handle(final String params, @NonNull final JsResult result) {
        // A fresh settings object is created per message, so each listener call receives its own
        // instance.
        final TachikomaSettings settings = new TachikomaSettings();
        try {
            settings.parseJson(new JSONObject(params));
            if (listener != null) {
                listener.onResponse(settings);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

   public interface ResponseListener {
        void onResponse(TachikomaSettings settings);
    }
}
