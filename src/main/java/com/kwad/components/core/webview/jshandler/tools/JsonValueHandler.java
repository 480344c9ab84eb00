/*
 * Returns a value to JavaScript synchronously: it parses the bridge argument as JSON into
 * JsonValueParams and hands back the payload field.
 */
package com.kwad.components.core.webview.jshandler.tools;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.BaseJsValueHandler;
import com.kwad.sdk.core.response.model.BaseModel;

import app.util.crypto.oooO000;

import org.json.JSONObject;

public final class JsonValueHandler extends BaseJsValueHandler {
    @Override // com.kwad.components.core.webview.jshandler.BaseJsValueHandler
    @NonNull
    public final String getKey() {
        return oooO000.oooO000(new byte[]{}, 224);
    }

    @Override // com.kwad.components.core.webview.jshandler.BaseJsValueHandler
    public final String handle(String str) {
        // Malformed or non-JSON input, or any other failure, returns null instead of letting an
        // exception reach the bridge.
        try {
            JsonValueParams jsonValueParams = new JsonValueParams();
            jsonValueParams.parseJson(new JSONObject(str));
            return jsonValueParams.payload;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @KsJson
    public static class JsonValueParams extends BaseModel {
        public String payload;
    }
}
