/*
 * Maps AdMatrixInfo.SplashInfo to and from JSON, where its only content is a nested
 * interaction-info object. Parsing builds a fresh AdMatrixInfo.AdInteractionInfo and lets that
 * model read its own sub-object. Serializing hands the same field to JsonUtils.putJsonModel under
 * the nested key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SplashInfoJsonConverter implements JsonParser {
    private static void parseJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // A new instance is assigned before parsing and replaces any earlier one, even when the
        // nested key is absent and optJSONObject yields null.
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        splashInfo.interactionInfo = adInteractionInfo;
        adInteractionInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 4)));
    }


    private static JSONObject toJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 19), splashInfo.interactionInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.SplashInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.SplashInfo) jsonModel, jSONObject);
    }
}
