/*
 * Converts AdMatrixInfo.SplashPlayCardTKInfo, which holds a single timeout value, to and from
 * JSON. Unlike most converters here, serializing writes the timeout even when it is 0. When the
 * key is missing, parsing falls back to a default produced by decrypt2 and parsed as an Integer,
 * rather than to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SplashPlayCardTKInfoJsonConverter implements JsonParser {
    private static void parseJson(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // The fallback timeout is itself stored as an encoded numeric string
        splashPlayCardTKInfo.tkTimeout = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 209), new Integer(StringDecryptKt.decrypt2(new byte[]{}, 178)).intValue());
    }


    private static JSONObject toJson(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // The value is written unconditionally, so a round trip keeps an explicit 0 instead of
        // falling back to the parse-time default.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 109), splashPlayCardTKInfo.tkTimeout);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jSONObject);
    }
}
