/*
 * Transfers the four fields of a TachikomaUpdate, two boolean flags, an int and a long, between a
 * JSONObject and the model. parseJson reads all four, defaulting missing keys to false or 0, and
 * does nothing for a null object; toJson writes only true flags and non-zero numbers into the
 * given or a new object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaUpdate;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads {@link TachikomaUpdate} fields from JSON and writes them back.
 */
public final class ShowConfigJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        TachikomaUpdate tachikomaUpdate = (TachikomaUpdate) model;
        if (json == null) {
            return;
        }
        tachikomaUpdate.autoUpdate = json.optBoolean(StringDecoder.decode(new byte[]{}, 1));
        tachikomaUpdate.forceUpdate = json.optBoolean(StringDecoder.decode(new byte[]{}, 124));
        // showTime is read with optInt and updateTime with optLong, so only updateTime keeps
        // values beyond the int range.
        tachikomaUpdate.showTime = json.optInt(StringDecoder.decode(new byte[]{}, 152));
        tachikomaUpdate.updateTime = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 240));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        TachikomaUpdate tachikomaUpdate = (TachikomaUpdate) model;
        if (json == null) {
            json = new JSONObject();
        }
        // With autoUpdate false, forceUpdate true and showTime 0, only the forceUpdate entry is
        // added.
        if (tachikomaUpdate.autoUpdate) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 120), tachikomaUpdate.autoUpdate);
        }
        if (tachikomaUpdate.forceUpdate) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 238), tachikomaUpdate.forceUpdate);
        }
        if (tachikomaUpdate.showTime != 0) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 158), tachikomaUpdate.showTime);
        }
        if (tachikomaUpdate.updateTime != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 69), tachikomaUpdate.updateTime);
        }
        return json;
    }
}
