/*
 * Reads and writes the integer state and the boolean enabled flag of TachikomaStateInfo as JSON.
 * The public JsonParser methods cast to TachikomaStateInfo and forward to the private overloads.
 * Parsing skips a null object, and serializing omits a 0 state and a false flag.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaStateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class TachikomaStateJsonConverter implements JsonParser {
    private static void parseJson(TachikomaStateInfo tachikomaStateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        tachikomaStateInfo.state = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 110));
        // optBoolean also accepts the strings "true" and "false" in any letter case, and yields
        // false for a missing key or any other value.
        tachikomaStateInfo.enabled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 245));
    }


    private static JSONObject toJson(TachikomaStateInfo tachikomaStateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // A state of 0 is dropped here and optInt reads a missing key back as 0, so a round trip
        // keeps the value.
        if (tachikomaStateInfo.state != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 224), tachikomaStateInfo.state);
        }
        if (tachikomaStateInfo.enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 60), tachikomaStateInfo.enabled);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((TachikomaStateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TachikomaStateInfo) jsonModel, jSONObject);
    }
}
