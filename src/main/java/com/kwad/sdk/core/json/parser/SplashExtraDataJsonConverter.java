/*
 * Reads and writes the shake, rotate and slide flags of SplashExtraDataImpl against a JSONObject.
 * The public JsonParser methods cast the generic JsonModel and delegate to the private static
 * overloads, so any other model type throws ClassCastException. Parsing leaves the model untouched
 * when the JSON is null. Serializing writes a flag only when it is true, so an all-false model
 * yields an empty object, and reparsing that object gives back false for every flag.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SplashExtraDataJsonConverter implements JsonParser {
    private static void parseJson(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optBoolean gives false when the key is missing or holds no boolean-like value, so an
        // absent key resets the flag rather than keeping its previous value.
        splashExtraDataImpl.disableShake = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 88));
        splashExtraDataImpl.disableRotate = jSONObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 48));
        splashExtraDataImpl.disableSlide = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 145));
    }


    private static JSONObject toJson(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        if (splashExtraDataImpl.disableShake) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 178), splashExtraDataImpl.disableShake);
        }
        if (splashExtraDataImpl.disableRotate) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 36), splashExtraDataImpl.disableRotate);
        }
        if (splashExtraDataImpl.disableSlide) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 140), splashExtraDataImpl.disableSlide);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((SplashExtraDataImpl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((SplashExtraDataImpl) jsonModel, jSONObject);
    }
}
