/*
 * Reads and writes the int state of PlayStateHandler.PlayState through the JsonParser interface;
 * on both sides 0 stands for a state that is not set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.bridge2.PlayStateHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaIntParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillInfo((PlayStateHandler.PlayState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return packJson((PlayStateHandler.PlayState) jsonModel, jSONObject);
    }

    /**
     * A null object leaves state unchanged, while a missing or non-numeric value sets it to 0.
     */
    private static void fillInfo(PlayStateHandler.PlayState playState, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playState.state = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 212));
    }

    /**
     * Example: state 3 writes one entry; state 0 returns the passed object untouched, or a new
     * empty one if null was given.
     */
    private static JSONObject packJson(PlayStateHandler.PlayState playState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (playState.state != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 180), playState.state);
        }
        return jSONObject;
    }
}
