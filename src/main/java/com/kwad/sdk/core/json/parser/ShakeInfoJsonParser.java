/*
 * Moves the six fields of an AdMatrixInfo.ShakeInfo, two strings, two ints and two booleans,
 * between a JSONObject and the model. parseJson overwrites all six, turning missing keys into
 * empty, 0 or false, but returns early with the model unchanged when json is null. toJson skips
 * null or empty strings, zero ints and false flags, and adds the rest to the given object or a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads {@link AdMatrixInfo.ShakeInfo} fields from JSON and writes them back.
 */
public final class ShakeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdMatrixInfo.ShakeInfo shakeInfo = (AdMatrixInfo.ShakeInfo) model;
        if (json == null) {
            return;
        }
        // A JSON null title or subtitle arrives from optString as the text null and is stored as
        // empty, as is a literal "null" string.
        shakeInfo.title = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = json.optString(StringDecoder.decode(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        // acceleration and componentIndex default to 0, and clickDisabled and enable to false,
        // when their keys are missing.
        shakeInfo.acceleration = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 136));
        shakeInfo.clickDisabled = json.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 99));
        shakeInfo.componentIndex = json.optInt(StringDecoder.decode(new byte[]{}, 91));
        shakeInfo.enable = json.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 101));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        AdMatrixInfo.ShakeInfo shakeInfo = (AdMatrixInfo.ShakeInfo) model;
        if (json == null) {
            json = new JSONObject();
        }
        String title = shakeInfo.title;
        if (title != null && !title.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 136), shakeInfo.title);
        }
        String subtitle = shakeInfo.subtitle;
        if (subtitle != null && !subtitle.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 121), shakeInfo.subtitle);
        }
        if (shakeInfo.acceleration != 0) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 161), shakeInfo.acceleration);
        }
        // Flags are written only when true, so a ShakeInfo with enable false and clickDisabled
        // true yields an entry for clickDisabled only.
        if (shakeInfo.clickDisabled) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 39), shakeInfo.clickDisabled);
        }
        if (shakeInfo.componentIndex != 0) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 92), shakeInfo.componentIndex);
        }
        if (shakeInfo.enable) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 222), shakeInfo.enable);
        }
        return json;
    }
}
