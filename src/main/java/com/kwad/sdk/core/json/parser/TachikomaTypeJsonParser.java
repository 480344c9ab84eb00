/*
 * Carries the enabled flag and int type of a TachikomaTypeData between JSON and the model.
 * parseJson resets both from the object, giving false and 0 for missing keys, and does nothing
 * when the object is null; toJson emits each only when it differs from that default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaTypeData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads {@link TachikomaTypeData} fields from JSON and writes them back.
 */
public final class TachikomaTypeJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        TachikomaTypeData typeData = (TachikomaTypeData) model;
        if (json == null) {
            return;
        }
        typeData.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 203));
        typeData.type = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 61));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        TachikomaTypeData typeData = (TachikomaTypeData) model;
        if (json == null) {
            json = new JSONObject();
        }
        if (typeData.enabled) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 6), typeData.enabled);
        }
        // A type of 0 writes no entry, the same outcome as a type that was never set.
        if (typeData.type != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 51), typeData.type);
        }
        return json;
    }
}
