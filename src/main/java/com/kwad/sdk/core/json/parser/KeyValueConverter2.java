/*
 * Reads and writes the key and value strings of a KeyValueItem as two string fields of a
 * JSONObject. Reading turns absent or JSON-null fields into empty strings. Writing omits null or
 * empty strings, so an empty field comes back as "" after a write and read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValueItem;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class KeyValueConverter2 implements JsonParser {
    private static void readFields(KeyValueItem keyValueItem, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing field but the text "null" for an explicit JSON null.
        // For example, {k: null} first gives "null", which the check below turns into "". A real
        // string value "null" is cleared the same way.
        keyValueItem.key = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(keyValueItem.key)) {
            keyValueItem.key = "";
        }
        keyValueItem.value = json.optString(StringDecoder.decode(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(keyValueItem.value)) {
            keyValueItem.value = "";
        }
    }

    private static JSONObject writeFields(KeyValueItem keyValueItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key = keyValueItem.key;
        // Only non-empty strings are written, matching the "" default that readFields gives a
        // missing field.
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 116), keyValueItem.key);
        }
        String value = keyValueItem.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 199), keyValueItem.value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((KeyValueItem) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((KeyValueItem) model, json);
    }
}
