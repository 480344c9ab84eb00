/*
 * Maps the web-task close settings, a template id and a confirm card type, between JSON and
 * AdMatrixInfo.RewardWebTaskCloseInfo. It does this through private static helpers that sit behind
 * the cast-and-forward JsonParser overrides.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }

    private static void parseJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        // Null input leaves the model unchanged.
        if (json == null) {
            return;
        }
        rewardWebTaskCloseInfo.templateId = json.optString(StringDecoder.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
            rewardWebTaskCloseInfo.templateId = "";
        }
        // optInt without a fallback gives 0 for a missing or non-numeric value. toJson skips 0, so
        // an absent card type round-trips as absent.
        rewardWebTaskCloseInfo.webConfirmCardType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 120));
    }

    private static JSONObject toJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = rewardWebTaskCloseInfo.templateId;
        // Null and empty template ids are not written; parsing the missing key later gives back an
        // empty string.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 163), rewardWebTaskCloseInfo.templateId);
        }
        if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 233), rewardWebTaskCloseInfo.webConfirmCardType);
        }
        return json;
    }
}
