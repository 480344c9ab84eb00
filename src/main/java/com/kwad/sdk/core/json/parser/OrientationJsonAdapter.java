/*
 * Converts an OrientationInfo, holding one int orientation, to and from JSON. Unlike the other
 * adapters here, writing always emits the field even when it is 0. Reading falls back to a value
 * parsed from a decoded string, not to 0, when the key is absent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.OrientationInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class OrientationJsonAdapter implements JsonParser {
    /**
     * When the key is missing or not numeric, optInt returns the fallback; the fallback is parsed
     * with new Integer on every call, which throws NumberFormatException if the decoded text is
     * not an integer.
     */
    private static void readJson(OrientationInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback value is parsed from an encoded string.
        info.orientation = json.optInt(StringDecryptKt.decrypt(new byte[0], 169),
                new Integer(StringDecryptKt.decrypt(new byte[0], 136)).intValue());
    }

    private static JSONObject writeJson(OrientationInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written unconditionally, so an orientation of 0 still appears in the output.
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 68), info.orientation);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((OrientationInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((OrientationInfo) model, json);
    }
}
