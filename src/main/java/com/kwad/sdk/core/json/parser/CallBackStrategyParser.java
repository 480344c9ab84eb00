/*
 * Converts AdInfo.CallBackStrategyInfo between a JSONObject and its fields: two millisecond values
 * and two switches. parseJson and toJson cast the model and delegate to stateless static helpers,
 * so one instance can be shared.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CallBackStrategyParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseStrategy((AdInfo.CallBackStrategyInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildStrategyJson((AdInfo.CallBackStrategyInfo) jsonModel, jsonObject);
    }

    /**
     * A null object returns without touching the fields. Both millisecond values fall back to
     * defaults parsed with new Integer from decoded strings, which throws NumberFormatException if
     * a string is not a decimal int. A present but non-numeric value also takes that default.
     */
    private static void parseStrategy(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        callBackStrategyInfo.impressionCheckMs = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 254), new Integer(StringDecryptKt.decrypt2(new byte[]{}, 14)).intValue());
        callBackStrategyInfo.callBackAdvanceMs = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 84), new Integer(StringDecryptKt.decrypt2(new byte[]{}, 103)).intValue());
        callBackStrategyInfo.serverCheckSwitch = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 250));
        callBackStrategyInfo.rewardAdvanceSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 100));
    }

    /**
     * Both millisecond values are written even when 0, while each switch is added only when true,
     * so a false switch leaves no key. Passing an existing object adds to it and returns it.
     */
    private static JSONObject buildStrategyJson(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 7), callBackStrategyInfo.impressionCheckMs);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 96), callBackStrategyInfo.callBackAdvanceMs);
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 189), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 43), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return jsonObject;
    }
}
