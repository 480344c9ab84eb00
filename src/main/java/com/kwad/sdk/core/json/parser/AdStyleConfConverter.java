/*
 * Converts an ad style configuration model to and from a JSONObject through the JsonParser
 * interface. parseJson casts the model and copies each field out of the object, and toJson casts
 * it and writes the fields into a given or new object. On read, nested models are created first
 * and then parse their own sub-objects. On write, those nested models go through
 * JsonUtils.putModel. Most numeric and boolean fields are written only when they are non-zero or
 * true, because an absent key reads back as 0 or false through optInt, optLong and optBoolean.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdStyleConfConverter implements JsonParser {
    /**
     * A null object returns at once and leaves the model untouched. Otherwise every scalar field
     * below is overwritten: a missing key becomes 0 or false unless a fallback is passed.
     */
    private static void readConfInfo(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback for a missing or non-numeric key is parsed from decoded text by the Integer
        // constructor, which throws NumberFormatException if that text is not an integer. The same
        // pattern recurs for rewardSkipConfirmSwitch and adPushIntervalTime.
        adStyleConfInfo.fullScreenSkipShowTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 223), new Integer(StringDecryptKt.decrypt2(new byte[]{}, 139)).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 162), new Integer(StringDecoder.decode(new byte[]{}, 104)).intValue());
        adStyleConfInfo.closeDelaySeconds = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 166));
        adStyleConfInfo.playableCloseSeconds = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 76));
        adStyleConfInfo.rewardVideoInteractSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 63));
        // The nested model is created and assigned before it parses, so after any read of a
        // non-null object this field is non-null even when the sub-object is absent. What
        // parseJson does with a null argument is up to that model.
        AdInfo.AdShowVideoH5Info adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info = adShowVideoH5Info;
        adShowVideoH5Info.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 105)));
        adStyleConfInfo.adPushSwitch = jSONObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 82));
        adStyleConfInfo.adPushShowAfterTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 65));
        adStyleConfInfo.adPushIntervalTime = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 214), new Integer(StringDecryptKt.decrypt2(new byte[]{}, 135)).intValue());
        AdInfo.NativeAdInfo nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo = nativeAdInfo;
        // Same create-assign-parse order as adShowVideoH5Info, so nativeAdInfo is replaced on
        // every non-null read.
        nativeAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 70)));
        adStyleConfInfo.useNativeForOuterLiveAd = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 135));
        adStyleConfInfo.adPushDownloadJumpType = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 128));
        adStyleConfInfo.actionBarType = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 44));
        adStyleConfInfo.endCardType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 83));
        adStyleConfInfo.confirmCardType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 188));
        adStyleConfInfo.innerAdType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 157));
    }

    /**
     * A null target is replaced with a fresh object. The filled object is returned so a caller
     * that passed null still receives the result.
     */
    private static JSONObject writeConfInfo(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written even when zero, unlike most fields below. For example, a value of 0 is stored
        // explicitly and reads back as 0, rather than as the parsed fallback in readConfInfo.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 106), adStyleConfInfo.fullScreenSkipShowTime);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 4), adStyleConfInfo.rewardSkipConfirmSwitch);
        // Zero is skipped because an absent key reads back as 0 through optLong, so 0 survives a
        // round trip either way.
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 215), adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 195), adStyleConfInfo.playableCloseSeconds);
        }
        // Only true is written, since optBoolean returns false for an absent key.
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 9), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 223), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 243), adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 10), adStyleConfInfo.adPushShowAfterTime);
        }
        // Written unconditionally, like fullScreenSkipShowTime, because this field also has a
        // non-zero read fallback that an omitted key would pick up.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 191), adStyleConfInfo.adPushIntervalTime);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 189), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 165), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 234), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 177), adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 44), adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 199), adStyleConfInfo.confirmCardType);
        }
        if (adStyleConfInfo.innerAdType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 88), adStyleConfInfo.innerAdType);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException if the model is not an AdStyleConfInfo. The same holds in
     * toJson.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readConfInfo((AdInfo.AdStyleConfInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeConfInfo((AdInfo.AdStyleConfInfo) model, jSONObject);
    }
}
