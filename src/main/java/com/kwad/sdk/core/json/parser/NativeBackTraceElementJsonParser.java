/*
 * Moves the mBuildId and mPc strings of a NativeBackTraceElement between the model and a
 * JSONObject. The JsonParser entry points cast the model and forward it to private helpers.
 * Parsing leaves both fields as non-null strings, and writing drops any field that is null or
 * empty. An empty field and an absent key therefore mean the same thing on both sides.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class NativeBackTraceElementJsonParser implements JsonParser {
    private static void parseFromJson(NativeBackTraceElement nativeBackTraceElement, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        nativeBackTraceElement.mBuildId = jsonObject.optString(StringDecryptKt.decrypt2(new byte[0], 228));
        // optString returns the text "null" when the key holds JSON null, so that text is turned
        // back into an empty string; a missing key already gives "".
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mBuildId)) {
            nativeBackTraceElement.mBuildId = "";
        }
        nativeBackTraceElement.mPc = jsonObject.optString(StringDecoder.decode(new byte[0], 245));
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mPc)) {
            nativeBackTraceElement.mPc = "";
        }
    }

    private static JSONObject toJson(NativeBackTraceElement nativeBackTraceElement, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String buildId = nativeBackTraceElement.mBuildId;
        // Null and empty ids are skipped alike, so on reading the "" default covers both.
        if (buildId != null && !buildId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 20), nativeBackTraceElement.mBuildId);
        }
        String pc = nativeBackTraceElement.mPc;
        if (pc != null && !pc.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 88), nativeBackTraceElement.mPc);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((NativeBackTraceElement) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((NativeBackTraceElement) model, jsonObject);
    }
}
