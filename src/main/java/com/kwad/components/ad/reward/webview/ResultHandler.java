/*
 * JS bridge handler that parses each message into a TachikomaResultInfo and passes it to the
 * listener set with setListener. The listener is checked first, so without one the params are not
 * parsed at all. On a JSONException the error is printed and the listener is not called, and after
 * onDestroy later messages are dropped.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.model.TachikomaResultInfo;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.core.webview.result.JsResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler implements JsHandler {
    private ResultListener listener;
    
    public final void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},108);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handle(final String params, @NonNull final JsResult result) {
        if (listener != null) {
            // Created per message, so the listener gets a fresh object on each call.
            final TachikomaResultInfo tkResultInfo =
                    new TachikomaResultInfo();
            try {
                tkResultInfo.parseJson(new JSONObject(params));
                listener.onData(tkResultInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface ResultListener {
        void onData(TachikomaResultInfo resultInfo);
    }
}
