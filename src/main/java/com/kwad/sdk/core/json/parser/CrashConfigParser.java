/*
 * Reads and writes crash-capture settings on a CrashConfig: three string lists and a sample rate.
 * The read side rebuilds each list from a JSON array. The write side puts all four fields back
 * unconditionally, unlike sibling parsers that skip default values. Both public methods cast the
 * model to CrashConfig first.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.CrashConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readCrashConfig((CrashConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeCrashConfig((CrashConfig) jsonModel, jSONObject);
    }

    private static void readCrashConfig(CrashConfig crashConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Each list is replaced with a new empty ArrayList before it is filled, so a missing
            // or non-array key yields an empty list rather than null, and old entries are dropped.
            crashConfig.packageNames = new ArrayList<>();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 127));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Elements are cast to String, so a number or JSON null in the array throws
                    // ClassCastException and stops the rest of the read.
                    crashConfig.packageNames.add((String) optJSONArray.opt(i));
                }
            }
            crashConfig.classNames = new ArrayList<>();
            JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 96));
            if (optJSONArray2 != null) {
                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                    crashConfig.classNames.add((String) optJSONArray2.opt(i2));
                }
            }
            crashConfig.threadNames = new ArrayList<>();
            JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 202));
            if (optJSONArray3 != null) {
                for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                    crashConfig.threadNames.add((String) optJSONArray3.opt(i3));
                }
            }
            // optDouble falls back to the second argument when the key is absent or not numeric.
            // That fallback is parsed from a decoded string, and a non-numeric result would throw
            // NumberFormatException here.
            crashConfig.sampleRate = jSONObject.optDouble(StringDecryptKt.decrypt(new byte[]{}, 83),
                    new Double(StringDecryptKt.decrypt(new byte[]{}, 134)).doubleValue());
        }
    }

    private static JSONObject writeCrashConfig(CrashConfig crashConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The lists are passed through as they are, empty ones included, with no check in this
        // method.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 79), crashConfig.packageNames);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 112), crashConfig.classNames);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 140), crashConfig.threadNames);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 212), crashConfig.sampleRate);
        return jSONObject;
    }
}
