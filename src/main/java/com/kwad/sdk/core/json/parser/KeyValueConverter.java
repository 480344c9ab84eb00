/*
 * Maps a batch config item, a string key paired with an int value, between the model and a
 * JSONObject. Reading uses org.json defaults, and writing includes only a non-empty key and a
 * non-zero value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.m.report.model.BatchConfigItem;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class KeyValueConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((BatchConfigItem) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((BatchConfigItem) model, jsonObject);
    }

    private static void parseFields(BatchConfigItem targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key gives "", and a JSON null, which optString renders as "null", is also
        // mapped to "".
        targetObject.key = jsonObject.optString(StringDecoder.decode(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(targetObject.key)) {
            targetObject.key = "";
        }
        // optInt yields 0 when the value is missing or not numeric.
        targetObject.value = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 9));
    }

    private static JSONObject writeFields(BatchConfigItem targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An item with an empty key and a value of 0 writes nothing, leaving the output object
        // unchanged.
        if (targetObject.key != null && !targetObject.key.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 20), targetObject.key);
        }
        if (targetObject.value != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 152), targetObject.value);
        }
        return jsonObject;
    }
}
