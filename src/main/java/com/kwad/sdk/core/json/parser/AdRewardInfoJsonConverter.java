/*
 * Converts an AdInfo.AdRewardInfo model to and from a JSONObject for the JsonParser interface.
 * parseJson reads two timing numbers, a landing-page flag, two switches and two nested strategy
 * models. toJson writes them into the given object, or into a new one when none is passed. The
 * nested CallBackStrategyInfo and RewardFraudVerifyInfo parse themselves, and they are stored
 * through JsonUtils.putModel. The model must be an AdInfo.AdRewardInfo, or the cast throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdRewardInfoJsonConverter implements JsonParser {
    private static void parseInfo(AdInfo.AdRewardInfo adRewardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each default is a decoded string converted with new Integer before optInt is called. The
        // default only applies when the key is missing or not convertible, but fallback text that
        // is not a number throws NumberFormatException in every case.
        adRewardInfo.skipShowTime = json.optInt(StringDecoder.decode(new byte[]{}, 227), new Integer(StringDecoder.decode(new byte[]{}, 33)).intValue());
        adRewardInfo.rewardTime = json.optInt(StringDecoder.decode(new byte[]{}, 184), new Integer(StringDecryptKt.decrypt2(new byte[]{}, 208)).intValue());
        adRewardInfo.showLandingPage = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 18));
        // optBoolean gives false for a missing key, and optInt gives 0.
        adRewardInfo.rewardVideoEndCardSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 140));
        adRewardInfo.recommendAggregateSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 96));
        // Both nested models are always created fresh; a missing nested object reaches their
        // parseJson as null.
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(json.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 219)));
        adRewardInfo.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
        adRewardInfo.rewardFraudVerifyInfo.parseJson(json.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 61)));
    }

    private static JSONObject buildJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The two timing fields are always written. showLandingPage and the switches are written
        // only when they are non-zero or true, because a missing key reads back as 0 or false.
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 178), adRewardInfo.skipShowTime);
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 35), adRewardInfo.rewardTime);
        if (adRewardInfo.showLandingPage != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 92), adRewardInfo.showLandingPage);
        }
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 57), adRewardInfo.rewardVideoEndCardSwitch);
        }
        if (adRewardInfo.recommendAggregateSwitch) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 121), adRewardInfo.recommendAggregateSwitch);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 79), adRewardInfo.callBackStrategyInfo);
        JsonUtils.putModel(json, StringDecryptKt.decrypt2(new byte[]{}, 204), adRewardInfo.rewardFraudVerifyInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseInfo((AdInfo.AdRewardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdInfo.AdRewardInfo) model, json);
    }
}
