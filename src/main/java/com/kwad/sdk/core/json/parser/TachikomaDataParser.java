/*
 * Maps the single string data field of a TachikomaData to and from a JSONObject via parseJson and
 * toJson. Reading normalizes missing or null values to "", and writing skips null or empty data.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaDataParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject json) {
        // Passing any other JsonModel type makes this cast throw ClassCastException.
        parseInfo((TachikomaData) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((TachikomaData) model, json);
    }

    private static void parseInfo(TachikomaData tachikomaData, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key. If it yields the text "null", as it can for a
        // JSON null, the check below replaces it, so data is never null after a non-null object is
        // parsed.
        tachikomaData.data = json.optString(StringDecryptKt.decrypt(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(tachikomaData.data)) {
            tachikomaData.data = "";
        }
    }

    private static JSONObject buildJson(TachikomaData tachikomaData, JSONObject json) {
        // A fresh object is created only for a null argument; otherwise the caller's object gains
        // the key in place.
        if (json == null) {
            json = new JSONObject();
        }
        String data = tachikomaData.data;
        // The null test precedes equals, and both null and empty data leave the object without
        // this key.
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 228), tachikomaData.data);
        }
        return json;
    }
}
