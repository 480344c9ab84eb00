/*
 * Converts a RequestModelInfo, two strings and two ints, between its fields and a JSONObject. The
 * JsonParser overrides cast the model to RequestModelInfo and pass it to private static helpers.
 * Parsing overwrites all four fields, turning missing keys into "" or 0 and JSON null into "".
 * Writing includes only non-empty strings and non-zero ints.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.RequestModelInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RequestModelJsonParser implements JsonParser {
    private static void parseFromJson(RequestModelInfo requestModelInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        requestModelInfo.stringValue1 = jsonObject.optString(StringDecoder.decode(new byte[0], 8));
        // Without this reset a JSON null would leave stringValue1 holding the four-letter text
        // "null" from optString.
        if (JSONObject.NULL.toString().equals(requestModelInfo.stringValue1)) {
            requestModelInfo.stringValue1 = "";
        }
        requestModelInfo.stringValue2 = jsonObject.optString(StringDecoder.decode(new byte[0], 6));
        if (JSONObject.NULL.toString().equals(requestModelInfo.stringValue2)) {
            requestModelInfo.stringValue2 = "";
        }
        // optInt also parses numeric strings, e.g. "42" becomes 42, and returns 0 otherwise.
        requestModelInfo.intValue1 = jsonObject.optInt(StringDecoder.decode(new byte[0], 167));
        requestModelInfo.intValue2 = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[0], 109));
    }

    private static JSONObject toJson(RequestModelInfo requestModelInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String stringValue1 = requestModelInfo.stringValue1;
        // Null and "" are both skipped; a reader then gets "" back from optString, so a null value
        // is not preserved.
        if (stringValue1 != null && !stringValue1.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 136), requestModelInfo.stringValue1);
        }
        String stringValue2 = requestModelInfo.stringValue2;
        if (stringValue2 != null && !stringValue2.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 69), requestModelInfo.stringValue2);
        }
        int intValue1 = requestModelInfo.intValue1;
        if (intValue1 != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 137), intValue1);
        }
        int intValue2 = requestModelInfo.intValue2;
        // Both branches return the same object; the early return only follows the last put.
        if (intValue2 != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 80), intValue2);
            return jsonObject;
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((RequestModelInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((RequestModelInfo) model, jsonObject);
    }
}
