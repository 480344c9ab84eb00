/*
 * Converts a TkFrame model, which holds a single integer value, to and from a JSONObject.
 * parseJson reads the value, with a missing entry treated as 0, and toJson writes it only when it
 * is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkFrame;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class TkFrameJsonCodec implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other model type.
        parseTkFrame((TkFrame) jsonModel, json);
    }

    private static void parseTkFrame(TkFrame jsonField, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric entry, overwriting any earlier value.
        jsonField.value = json.optInt(StringDecoder.decode(new byte[]{}, 125));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildTkFrame((TkFrame) jsonModel, json);
    }

    private static JSONObject buildTkFrame(TkFrame jsonField, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // default values are left out
        if (jsonField.value != 0) {
            // A value of 0 adds no key, so the returned object can come back unchanged.
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 123), jsonField.value);
        }
        return json;
    }
}
