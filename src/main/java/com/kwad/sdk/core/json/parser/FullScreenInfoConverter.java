/*
 * Converts the full screen part of an ad matrix, which holds one nested interaction info model, to
 * and from a JSONObject. Reading delegates to that model's own parseJson, and writing uses
 * putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class FullScreenInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.FullScreenInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.FullScreenInfo) model, jsonObject);
    }

    private static void parseFields(AdMatrixInfo.FullScreenInfo targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A new interaction info object is created on every parse, even when the key is absent,
        // and it replaces any earlier one. In that case optJSONObject passes null to the nested
        // parseJson.
        targetObject.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        targetObject.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 102)));
    }

    private static JSONObject writeFields(AdMatrixInfo.FullScreenInfo targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The nested model is written with putModel rather than putValue, and there is no null
        // check on it here.
        JsonUtils.putModel(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 165), targetObject.interactionInfo);
        return jsonObject;
    }
}
