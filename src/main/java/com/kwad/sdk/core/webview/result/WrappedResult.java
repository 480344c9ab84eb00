package com.kwad.sdk.core.webview.result;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Wraps any JsonModel payload under a result code of 1. toJson writes the code and nests the
 * payload's JSON through JsonUtils.putModel; parseJson ignores its input.
 */
public final class WrappedResult implements JsonModel {

    /**
     * Unlike ResultJson, the code is not a constructor argument: every instance reports 1.
     */
    public final int result = 1;

    public final JsonModel payload;

    public WrappedResult(JsonModel payload) {
        this.payload = payload;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 141), result);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 160), payload);
        return json;
    }
}
