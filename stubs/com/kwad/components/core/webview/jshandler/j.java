// Stand-in for the ad SDK's template bridge handler of a yes/no question by key, under its obfuscated name: hands the call's key to its listener and answers what the listener gives (aV).
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.c.c;

import org.json.JSONObject;

public class j implements com.kwad.sdk.core.webview.c.a {
    private final p listener;
    private c callback;

    public static class Answer extends BaseModel {
        public boolean value;

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("value", value);
            } catch (Exception ignored) {
            }
            return json;
        }
    }

    public j(p listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "keyQuestion";
    }

    @Override
    public void a(String params, @NonNull c callback) {
        this.callback = callback;
        if (listener != null) {
            listener.a(this, params);
        }
    }

    /** Answers the page's question. */
    public void aV(boolean value) {
        if (callback != null) {
            Answer answer = new Answer();
            answer.value = value;
            callback.a(answer);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
