/*
 * Converts the reward fraud-verification settings of an AdInfo, an int timing value and an on/off
 * flag, to and from a JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RewardFraudVerifyInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFraudVerifyInfo((AdInfo.RewardFraudVerifyInfo)
                jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFraudVerifyInfo((AdInfo.RewardFraudVerifyInfo)
                jsonModel, jsonObject);
    }

    private static void readFraudVerifyInfo(
            AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo,
            JSONObject jSONObject) {
        // Past this check the fallback string is parsed on every read, even when the key is
        // present, because Java evaluates the argument before optInt runs; Integer.parseInt throws
        // NumberFormatException if that string is not numeric.
        if (jSONObject == null) {
            return;
        }
        // The default value is stored as an encoded numeric string
        rewardFraudVerifyInfo.fraudVerifyAdvanceMs = jSONObject.optInt(StringDecoder.decode
                        (new byte[]{}, 206),
                Integer.parseInt(StringDecryptKt.decrypt2(new byte[]{},
                        55)));
        // A missing or non-boolean value reads as false.
        rewardFraudVerifyInfo.fraudVerifySwitch = jSONObject.optBoolean(StringDecoder.decode
                (new byte[]{}, 95));
    }

    private static JSONObject writeFraudVerifyInfo
            (AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo,
             JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // The timing value is written even when 0, unlike the flag, which is written only when
        // true; a false flag is omitted and reads back as false.
        JsonUtils.putValue(jSONObject2, StringDecoder.decode
                (new byte[]{}, 2), rewardFraudVerifyInfo.fraudVerifyAdvanceMs);
        if (rewardFraudVerifyInfo.fraudVerifySwitch) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt2
                    (new byte[]{}, 27),
                    rewardFraudVerifyInfo.fraudVerifySwitch);
        }
        return jSONObject2;
    }
}
