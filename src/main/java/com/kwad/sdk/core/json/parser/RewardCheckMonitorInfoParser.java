/*
 * Converts a RewardCheckMonitorInfo to and from a JSONObject: reading copies seven numeric fields,
 * four as int and three as long, and writing puts back each field that is nonzero into a supplied
 * or new object. Keys come from decoding calls at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel,
                                JSONObject jsonObject) {
        // The cast throws ClassCastException if the model passed in is of another type.
        readMonitorInfo((RewardCheckMonitorInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
                                   JSONObject jsonObject) {
        return writeMonitorInfo((RewardCheckMonitorInfo) jsonModel, jsonObject);
    }

    private static void readMonitorInfo(
            RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        // A null object leaves every field as it was; otherwise every field is overwritten, with 0
        // for any key that is missing or not numeric.
        if (jSONObject == null) {
            return;
        }
        rewardCheckMonitorInfo.checkType = jSONObject.optInt(StringDecryptKt.decrypt2
                (new byte[]{}, 148));
        rewardCheckMonitorInfo.requestStatus = jSONObject.optInt(StringDecoder.decode
                (new byte[]{}, 154));
        rewardCheckMonitorInfo.code = jSONObject.optInt(StringDecryptKt.decrypt2
                (new byte[]{}, 91));
        // optLong is used for the id, interval and position fields, so values beyond the int range
        // survive, e.g. 3000000000 reads intact where optInt would not keep it.
        rewardCheckMonitorInfo.creativeId = jSONObject.optLong(StringDecryptKt.decrypt2
                (new byte[]{}, 155));
        rewardCheckMonitorInfo.dataLoadInterval = jSONObject.optLong(StringDecryptKt.decrypt2
                (new byte[]{}, 151));
        rewardCheckMonitorInfo.posId = jSONObject.optLong(StringDecryptKt.decrypt2
                (new byte[]{}, 45));
        rewardCheckMonitorInfo.enviType = jSONObject.optInt(StringDecoder.decode
                (new byte[]{}, 238));
    }

    private static JSONObject writeMonitorInfo
            (RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        // Writes into the caller's object when one is given, so keys already in it stay alongside
        // the ones added here.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Every field follows the same rule: 0 is omitted, and since reading maps a missing key to
        // 0, a round trip still returns 0. For example, code 0 is left out and reads back as 0,
        // while code 5 is written.
        if (rewardCheckMonitorInfo.checkType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt2
                    (new byte[]{}, 182), rewardCheckMonitorInfo.checkType);
        }
        if (rewardCheckMonitorInfo.requestStatus != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode
                    (new byte[]{}, 89), rewardCheckMonitorInfo.requestStatus);
        }
        if (rewardCheckMonitorInfo.code != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt2
                    (new byte[]{}, 253), rewardCheckMonitorInfo.code);
        }
        if (rewardCheckMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode
                    (new byte[]{}, 75), rewardCheckMonitorInfo.creativeId);
        }
        if (rewardCheckMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt2
                    (new byte[]{}, 73), rewardCheckMonitorInfo.dataLoadInterval);
        }
        if (rewardCheckMonitorInfo.posId != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt2
                    (new byte[]{}, 224), rewardCheckMonitorInfo.posId);
        }
        if (rewardCheckMonitorInfo.enviType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode
                    (new byte[]{}, 245), rewardCheckMonitorInfo.enviType);
        }
        return jSONObject2;
    }
}
