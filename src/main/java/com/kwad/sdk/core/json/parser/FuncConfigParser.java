/*
 * Converts a FuncConfig to and from a JSONObject: reading fills a switch value, a byte count, a
 * sample rate and four lists (strings, ActivityRule, ObjectBinding and AdMaterialEntry items), and
 * writing puts them back into a supplied or new object. Each list is rebuilt from scratch on read,
 * and nested items parse themselves through their own parseJson. Keys come from decoding calls
 * evaluated at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.monitor.FuncConfig;
import com.kwad.sdk.monitor.FuncConfig.ActivityRule;
import com.kwad.sdk.m.reflect.AdMaterialEntry;
import com.kwad.sdk.m.reflect.ObjectBinding;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FuncConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFuncConfig((FuncConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFuncConfig((FuncConfig) jsonModel, jSONObject);
    }

    /**
     * Returns with the model untouched when the JSON is null, so its lists then keep whatever they
     * held before.
     */
    private static void readFuncConfig(
            FuncConfig funcConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        funcConfig.funcSwitch =
                jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 20));
        funcConfig.names = new ArrayList();
        JSONArray optJSONArray =
                jSONObject.optJSONArray(StringDecoder.decode
                        (new byte[]{},
                        253));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Elements must be strings: opt returns the raw element, and the cast throws
                // ClassCastException for a number, object or JSON null.
                funcConfig.names.add((String) optJSONArray.opt(i));
            }
        }
        // Same pattern for every list: replace it first, then fill it only if the key holds an
        // array, giving an empty list when the key is absent.
        funcConfig.activityRules = new ArrayList();
        JSONArray optJSONArray2 =
                jSONObject.optJSONArray(StringDecryptKt.decrypt2(new byte[]{}, 222));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                ActivityRule activityRule = new ActivityRule();
                activityRule.parseJson(optJSONArray2.optJSONObject(i2));
                funcConfig.activityRules.add(activityRule);
            }
        }
        funcConfig.byteCount =
                jSONObject.optLong(StringDecoder.decode(new byte[]{},
                        148));
        // optDouble yields NaN, not 0, when the key is absent or not numeric.
        funcConfig.sampleRate =
                jSONObject.optDouble(StringDecoder.decode(new byte[]{},
                        32));
        funcConfig.objectBindings = new ArrayList();
        JSONArray optJSONArray3 =
                jSONObject.optJSONArray(StringDecryptKt.decrypt2(new byte[]{}, 31));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                ObjectBinding objectBinding = new ObjectBinding();
                objectBinding.parseJson(optJSONArray3.optJSONObject(i3));
                funcConfig.objectBindings.add(objectBinding);
            }
        }
        funcConfig.rules = new ArrayList();
        JSONArray optJSONArray4 =
                jSONObject.optJSONArray(StringDecoder.decode
                        (new byte[]{},
                        91));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                AdMaterialEntry adMaterialEntry = new AdMaterialEntry();
                adMaterialEntry.parseJson(optJSONArray4.optJSONObject(i4));
                funcConfig.rules.add(adMaterialEntry);
            }
        }
    }

    private static JSONObject writeFuncConfig(
            FuncConfig funcConfig, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Scalars are omitted when zero, since a missing key reads back as 0; lists are passed to
        // putValue unconditionally, empty or not.
        if (funcConfig.funcSwitch != 0) {
            JsonUtils.putValue(jSONObject2,
                    StringDecryptKt.decrypt2(new byte[]{},
                            236), funcConfig.funcSwitch);
        }
        JsonUtils.putValue(jSONObject2,
                StringDecryptKt.decrypt2(new byte[]{}, 69), funcConfig.names);
        JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt2
                (new byte[]{}, 158), funcConfig.activityRules);
        if (funcConfig.byteCount != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode
                    (new byte[]{}, 117), funcConfig.byteCount);
        }
        // Only exactly 0.0 is skipped; a NaN left by reading a config without this key passes the
        // check and is handed to putValue.
        if (funcConfig.sampleRate != 0.0d) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt2
                    (new byte[]{}, 143),
                    funcConfig.sampleRate);
        }
        JsonUtils.putValue(jSONObject2, StringDecoder.decode
                (new byte[]{}, 27),
                funcConfig.objectBindings);
        JsonUtils.putValue(jSONObject2, StringDecoder.decode
                (new byte[]{}, 107),
                funcConfig.rules);
        // Returns the same object it wrote into, so a caller-supplied object is filled in place.
        return jSONObject2;
    }
}
