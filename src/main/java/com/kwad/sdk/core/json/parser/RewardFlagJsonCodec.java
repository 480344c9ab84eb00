/*
 * Converts an AsyncResultHandler.ResultInfo model, which holds a single boolean result, to and
 * from a JSONObject. parseJson reads the flag, and toJson writes it only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.AsyncResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class RewardFlagJsonCodec implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not an AsyncResultHandler.ResultInfo.
        parseRewardFlag((AsyncResultHandler.ResultInfo) jsonModel, json);
    }

    private static void parseRewardFlag(AsyncResultHandler.ResultInfo jsonField, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean returns false when the key is missing, and also accepts the string "true" in
        // any letter case as true.
        jsonField.result = json.optBoolean(StringDecoder.decode(new byte[]{}, 124));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildRewardFlag((AsyncResultHandler.ResultInfo) jsonModel, json);
    }

    private static JSONObject buildRewardFlag(AsyncResultHandler.ResultInfo jsonField, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // default values are left out
        if (jsonField.result) {
            // Only true is written, so a false result leaves no key in the object.
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 24), jsonField.result);
        }
        return json;
    }
}
