/*
 * Serialises an AdMatrixInfo.NeoVideoInfo through its one nested AdMatrixInfo.AdInteractionInfo.
 * The nested fields are left to that model's own parseJson and to JsonUtils.putJsonModel. The
 * JsonParser overrides cast the model and call private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class NeoVideoInfoJsonParser implements JsonParser {
    private static void parseFromJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each parse installs a new AdInteractionInfo before reading, so fields from an earlier
        // parse never carry over; optJSONObject passes it null when the key is missing or not an
        // object.
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo = adInteractionInfo;
        adInteractionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[0], 120)));
    }

    private static JSONObject toJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[0], 176), neoVideoInfo.interactionInfo);
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((AdMatrixInfo.NeoVideoInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.NeoVideoInfo) model, jsonObject);
    }
}
