/*
 * Maps the preLandingPageShowType int of AdMatrixInfo.PreLandingPageTKInfo to and from a
 * JSONObject, with the JsonParser methods casting the model and calling private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class PreLandingPageTKInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jsonObject);
    }

    private static void readFromJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key, or a value that is not numeric, falls back to an int parsed with new
        // Integer from a decoded string rather than to 0. That fallback is computed on every call.
        preLandingPageTKInfo.preLandingPageShowType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 38),
                new Integer(StringDecoder.decode(new byte[]{}, 48)).intValue());
    }

    private static JSONObject writeToJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Written even when zero, because an absent key would read back as the parsed fallback
        // instead of the stored value.
        JsonUtils.putValue(jsonObject,
                StringDecryptKt.decrypt2(new byte[]{}, 114), preLandingPageTKInfo.preLandingPageShowType);
        return jsonObject;
    }
}
