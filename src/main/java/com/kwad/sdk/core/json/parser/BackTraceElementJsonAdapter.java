/*
 * Maps a BackTraceElement to and from a JSONObject for the JsonParser interface. parseJson and
 * toJson cast the model and hand off to the private readJson and writeJson helpers. Reading fills
 * each field with org.json's opt getters, so a missing key leaves a default (empty string, 0 or
 * false) instead of throwing. Writing skips any field that still holds such a default, so only set
 * values appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class BackTraceElementJsonAdapter implements JsonParser {
    private static void readJson(BackTraceElement backTraceElement, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString turns a JSON null into the text "null", so that text is reset to an empty
        // string here and for the two string fields below; a stored string that really is "null"
        // is cleared the same way.
        backTraceElement.mLine = json.optString(StringDecoder.decode(new byte[0], 150));
        if (JSONObject.NULL.toString().equals(backTraceElement.mLine)) {
            backTraceElement.mLine = "";
        }
        backTraceElement.mMethodName = json.optString(StringDecryptKt.decrypt(new byte[0], 145));
        if (JSONObject.NULL.toString().equals(backTraceElement.mMethodName)) {
            backTraceElement.mMethodName = "";
        }
        backTraceElement.mFileName = json.optString(StringDecryptKt.decrypt(new byte[0], 37));
        if (JSONObject.NULL.toString().equals(backTraceElement.mFileName)) {
            backTraceElement.mFileName = "";
        }
        // mLineNumber is read with optLong, so an absent or non-numeric value gives 0.
        backTraceElement.mLineNumber = json.optLong(StringDecoder.decode(new byte[0], 245));
        backTraceElement.mIndex = json.optInt(StringDecoder.decode(new byte[0], 121));
        backTraceElement.mNeedClustering = json.optBoolean(StringDecryptKt.decrypt(new byte[0], 132));
    }

    /**
     * Writes into the given object, or into a new one when json is null, and returns it; null or
     * empty strings, zero numbers and false are left out, so an element whose only set field is
     * mLineNumber 12 yields an object with a single key.
     */
    private static JSONObject writeJson(BackTraceElement backTraceElement, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (backTraceElement.mLine != null && !backTraceElement.mLine.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 158), backTraceElement.mLine);
        }
        if (backTraceElement.mMethodName != null && !backTraceElement.mMethodName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 0), backTraceElement.mMethodName);
        }
        if (backTraceElement.mFileName != null && !backTraceElement.mFileName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 85), backTraceElement.mFileName);
        }
        if (backTraceElement.mLineNumber != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 174), backTraceElement.mLineNumber);
        }
        if (backTraceElement.mIndex != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 174), backTraceElement.mIndex);
        }
        if (backTraceElement.mNeedClustering) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 61), backTraceElement.mNeedClustering);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not a BackTraceElement.
        readJson((BackTraceElement) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((BackTraceElement) model, json);
    }
}
