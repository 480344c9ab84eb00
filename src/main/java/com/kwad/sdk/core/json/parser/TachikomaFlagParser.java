/*
 * Reads and writes the single enabled flag of TachikomaSettings through the JsonParser interface,
 * casting the model and handing it to fillInfo or packJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSettings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaFlagParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillInfo((TachikomaSettings) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return packJson((TachikomaSettings) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the flag unchanged. Otherwise optBoolean gives false for a missing key
     * or for a value it cannot read as a boolean.
     */
    private static void fillInfo(TachikomaSettings tachikomaSettings, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaSettings.enabled = jSONObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 17));
    }

    /**
     * Only a true flag is written. False is left out, and fillInfo reads the missing key back as
     * false, so the round trip still holds.
     */
    private static JSONObject packJson(TachikomaSettings tachikomaSettings, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (tachikomaSettings.enabled) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 36), tachikomaSettings.enabled);
        }
        return jSONObject;
    }
}
