// Stand-in for the ad SDK's bridge handler of a page's data requests: asks its listener for the key and sends the data back.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.result.JsCallback;

import org.json.JSONObject;

public class JsDataRequestHandler extends RewardStatusJsHandler {
    private final JsDataRequestListener listener;

    public JsDataRequestHandler(JsDataRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String params, @NonNull JsCallback callback) {
        super.handleJsCall(params, callback);
        String key = "";
        try {
            key = new JSONObject(params).optString("key");
        } catch (Exception ignored) {
        }
        if (listener != null) {
            listener.onDataRequest(this, key);
        }
    }

    public void sendData(BaseModel data) {
        onRewardStatusChanged(data);
    }
}
