package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the ad SDK's bridge handler of a page's ad actions: each call is an action request that is logged.
public abstract class JsActionHandler implements JsHandler {
    protected final JsBindings jsBindings;

    public JsActionHandler(JsBindings jsBindings) {
        this.jsBindings = jsBindings;
    }

    /** One action that the page asks for: its type and its params as sent. */
    public static class ActionRequest {
        private final String params;
        private final int actionType;

        public ActionRequest(String params) {
            this.params = params;
            int type = 0;
            try {
                type = new JSONObject(params).optInt("actionType");
            } catch (JSONException | NullPointerException ignored) {
            }
            this.actionType = type;
        }

        public int getActionType() {
            return actionType;
        }

        public String getParams() {
            return params;
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return "convert";
    }

    @Override
    public void handleJsCall(String params, @NonNull JsCallback callback) {
        handleRequest(new ActionRequest(params));
    }

    /** Logs the action. */
    public void handleRequest(@NonNull ActionRequest request) {
        AdLogBuilder logBuilder = new AdLogBuilder();
        fillAdLog(logBuilder);
        reportAction(false, null, null, logBuilder);
    }

    public void fillAdLog(AdLogBuilder logBuilder) {
    }

    public abstract void reportAction(boolean isCloseButton, AdTemplate adTemplate,
                                      @Nullable JSONObject data, @Nullable AdLogBuilder logBuilder);

    @Override
    public void onDestroy() {
    }
}
