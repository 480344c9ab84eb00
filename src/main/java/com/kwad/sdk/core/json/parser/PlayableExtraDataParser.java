/*
 * Moves a single string, playableExtraData, between a PlayableExtraDataParam and a JSONObject.
 * parseJson and toJson cast the model and call the private static read and write helpers. Reading
 * stores a missing or JSON-null value as an empty string, and writing skips null or empty values,
 * so an empty field reads back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.PlayableExtraDataParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class PlayableExtraDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((PlayableExtraDataParam) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((PlayableExtraDataParam) jsonModel, jsonObject);
    }

    /**
     * Null input leaves the field unchanged; a non-null object always overwrites it, with "" when
     * the key is absent.
     */
    private static void readFromJson(PlayableExtraDataParam playableExtraDataParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        playableExtraDataParam.playableExtraData = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 250));
        // A JSON null read as a string becomes "null"; store it as empty instead
        if (JSONObject.NULL.toString().equals(playableExtraDataParam.playableExtraData)) {
            playableExtraDataParam.playableExtraData = "";
        }
    }

    /**
     * Returns the object passed in, or a new one if it was null; when playableExtraData is null or
     * empty, no key is added.
     */
    private static JSONObject writeToJson(PlayableExtraDataParam playableExtraDataParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String playableExtraData = playableExtraDataParam.playableExtraData;
        if (playableExtraData != null && !playableExtraData.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{},
                            69), playableExtraDataParam.playableExtraData);
        }
        return jsonObject;
    }
}
