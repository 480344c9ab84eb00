/*
 * Maps the className and methodName strings of an ExclusionConfig.ExclusionRule to and from JSON.
 * Both fields are handled the same way: absent or JSON-null values parse to "", and only non-empty
 * values are written. parseJson and toJson cast the model first, so any other JsonModel type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.context.ExclusionManager.ExclusionConfig.ExclusionRule;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TextPairConverter implements JsonParser {
    private static void readFields(ExclusionRule exclusionRule, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" when the field is missing and "null" for JSON null; the check below
        // turns both into "".
        exclusionRule.className = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(exclusionRule.className)) {
            exclusionRule.className = "";
        }
        exclusionRule.methodName = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(exclusionRule.methodName)) {
            exclusionRule.methodName = "";
        }
    }

    /**
     * Writes into the caller's json and returns it when one is given; otherwise it writes into a
     * new object and returns that.
     */
    private static JSONObject writeFields(ExclusionRule exclusionRule, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String className = exclusionRule.className;
        if (className != null && !className.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 196), exclusionRule.className);
        }
        String methodName = exclusionRule.methodName;
        // Each field is checked on its own, so a rule with only className set yields a
        // single-field object.
        if (methodName != null && !methodName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 151), exclusionRule.methodName);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ExclusionRule) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ExclusionRule) model, json);
    }
}
