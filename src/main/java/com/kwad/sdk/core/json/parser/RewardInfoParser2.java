/*
 * Converts a RewardInfo, a long time value and an int type, to and from a JSONObject, writing into
 * the supplied object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.data.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RewardInfoParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readRewardInfo((RewardInfo)
                jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeRewardInfo((RewardInfo)
                jsonModel, jsonObject);
    }

    private static void readRewardInfo
            (RewardInfo rewardInfo, JSONObject jSONObject) {
        // A null object leaves both fields as they were.
        if (jSONObject == null) {
            return;
        }
        // Missing or non-numeric values read as 0 for both fields.
        rewardInfo.rewardTime =
                jSONObject.optLong(StringDecoder.decode(new byte[]{},
                        171));
        rewardInfo.rewardType =
                jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 25));
    }

    private static JSONObject writeRewardInfo(
            RewardInfo rewardInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Zero fields are left out; reading maps the missing keys back to 0, so a RewardInfo with
        // time 0 and type 2 writes only the type and reads back unchanged.
        if (rewardInfo.rewardTime != 0L) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode
                    (new byte[]{}, 251), rewardInfo.rewardTime);
        }
        if (rewardInfo.rewardType != 0) {
            JsonUtils.putValue(jSONObject2,
                    StringDecoder.decode(new byte[]{}, 37),
                    rewardInfo.rewardType);
        }
        return jSONObject2;
    }
}
