package com.kwad.sdk.core.webview.result;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Holds a result code and a message fixed at construction, and toJson writes them as a two-entry
 * JSON object. parseJson ignores its input, so the class is only ever written out and never filled
 * from JSON.
 */
public final class ResultJson implements JsonModel {
    private final int result;
    private final String message;

    public ResultJson(int result, String message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 252), result);
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 80), message);
        return json;
    }
}
