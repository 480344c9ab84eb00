/*
 * Reads and writes the one int field of AdInfo.PlayableStyleInfo, playableOrientation, through a
 * JSONObject; the JsonParser methods cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class PlayableStyleInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((AdInfo.PlayableStyleInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdInfo.PlayableStyleInfo) jsonModel, jsonObject);
    }

    /**
     * A null object is ignored; otherwise a missing or non-numeric value sets playableOrientation
     * to 0.
     */
    private static void readFromJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        playableStyleInfo.playableOrientation = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 81));
    }

    private static JSONObject writeToJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int playableOrientation = playableStyleInfo.playableOrientation;
        // Zero is omitted because reading an absent key already gives 0, so a 0 survives the round
        // trip without being stored.
        if (playableOrientation != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 114), playableOrientation);
        }
        return jsonObject;
    }
}
