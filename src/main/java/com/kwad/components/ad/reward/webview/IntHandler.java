/*
 * JS bridge handler that reads one integer field from the JSON params and passes it to the
 * listener given at construction. It does nothing once onDestroy has cleared the listener.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import app.util.crypto.StringDecryptKt;

import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.core.webview.result.JsResult;
import com.xfm.og.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntHandler implements JsHandler {
    private ValueListener callback;

    public IntHandler(ValueListener listener) {
        this.callback = listener;
    }

    @Override
    public final void handle(final String params, @NonNull final JsResult result) {
        if (callback != null) {
            // Defaults to 0, so a missing key or malformed JSON still calls onValue, with 0,
            // rather than skipping the callback.
            int value = 0;
            try {
                JSONObject json = new JSONObject(params);
                value = json.optInt(StringDecoder.decode(new byte[]{},216));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onValue(value);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},91);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    public interface ValueListener {
        void onValue(int value);
    }
    
}
