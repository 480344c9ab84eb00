/*
 * Reads and writes the fraud flag and code of a reward fraud verification result. parseJson and
 * toJson cast the model and pass it to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class FraudDataInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((RewardFraudVerifyRespInfo.FraudDataInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((RewardFraudVerifyRespInfo.FraudDataInfo) model, jsonObject);
    }

    private static void parseFields(RewardFraudVerifyRespInfo.FraudDataInfo targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or not a boolean, and optInt gives 0 for
        // the code in the same cases.
        targetObject.fraud = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 189));
        targetObject.code = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 94));
    }

    private static JSONObject writeFields(RewardFraudVerifyRespInfo.FraudDataInfo targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a true flag is written. A false flag is left out, and a later parse reads the
        // missing key back as false.
        if (targetObject.fraud) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 113), targetObject.fraud);
        }
        // A code of 0 is also left out, matching optInt's default on the read side.
        if (targetObject.code != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 154), targetObject.code);
        }
        return jsonObject;
    }
}
