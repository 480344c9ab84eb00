/*
 * Reads and writes the single int status of a StatusHandler.StatusData through a JSONObject. The
 * JsonParser overrides cast the model and pass it to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class RewardStatusJsonParser implements JsonParser {
    private static void parseFromJson(StatusHandler.StatusData statusData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value sets status to 0, which toJson then leaves out; a null
        // object keeps the current status.
        statusData.status = jsonObject.optInt(StringDecoder.decode(new byte[0], 120));
    }

    private static JSONObject toJson(StatusHandler.StatusData statusData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int status = statusData.status;
        // Status 0 is skipped, so serialising a default StatusData returns the object with no key
        // added.
        if (status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 24), status);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((StatusHandler.StatusData) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((StatusHandler.StatusData) model, jsonObject);
    }
}
