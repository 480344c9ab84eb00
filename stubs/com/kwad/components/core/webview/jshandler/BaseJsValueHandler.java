// Stand-in for the ad SDK's BaseJsValueHandler: a bridge handler that answers a call with one value computed from its params.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsValueHandler implements JsHandler {
    @NonNull
    public abstract String getKey();

    /** The value answered for the call's params. */
    public abstract String handle(String params);

    @Override
    public void handleJsCall(String params, @NonNull JsCallback callback) {
        final String value = handle(params);
        callback.onSuccess(new JsonModel() {
            @Override
            public void parseJson(JSONObject json) {
            }

            @Override
            public JSONObject toJson() {
                JSONObject json = new JSONObject();
                try {
                    json.putOpt("value", value);
                } catch (JSONException ignored) {
                }
                return json;
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
