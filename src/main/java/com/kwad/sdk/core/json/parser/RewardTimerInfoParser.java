/*
 * Converts a RewardTimerInfo's time and type to and from a JSONObject in the same
 * cast-and-delegate shape. Reading takes org.json's opt default of 0 for a missing key, and
 * writing omits any field equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardTimerInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RewardTimerInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((RewardTimerInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((RewardTimerInfo) model, json);
    }

    private static void readFields(RewardTimerInfo rewardTimerInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A null json leaves both fields unchanged. A missing or non-numeric key gives 0.
        rewardTimerInfo.time = json.optLong(StringDecoder.decode(new byte[]{}, 203));
        rewardTimerInfo.type = json.optInt(StringDecoder.decode(new byte[]{}, 125));
    }

    private static JSONObject writeFields(RewardTimerInfo rewardTimerInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only non-zero values are written. With time 0 and type 0, the result is an empty new
        // object, or the caller's object left unchanged.
        if (rewardTimerInfo.time != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 130), rewardTimerInfo.time);
        }
        if (rewardTimerInfo.type != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 119), rewardTimerInfo.type);
        }
        return json;
    }
}
