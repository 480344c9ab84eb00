/*
 * Serialises an AdMatrixInfo.NativeMatrixAdInfo, whose only handled field is a nested
 * AdMatrixInfo.AdInteractionInfo model. Unlike the flat parsers, it does not read the nested
 * fields here. It hands them to that model's own parseJson and to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class NativeMatrixAdInfoJsonParser implements JsonParser {
    private static void parseFromJson(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh AdInteractionInfo replaces any existing one before parsing, even when the nested
        // key is missing and optJSONObject hands it null, so earlier state is never merged in.
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        nativeMatrixAdInfo.interactionInfo = adInteractionInfo;
        adInteractionInfo.parseJson(jsonObject.optJSONObject(StringDecryptKt.decrypt2(new byte[0], 4)));
    }

    private static JSONObject toJson(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jsonObject, StringDecryptKt.decrypt2(new byte[0], 64), nativeMatrixAdInfo.interactionInfo);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((AdMatrixInfo.NativeMatrixAdInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.NativeMatrixAdInfo) model, jsonObject);
    }
}
