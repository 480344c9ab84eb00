/*
 * Converts a splash-ad settings model to and from JSON for the generic JsonParser interface, with
 * key names produced at run time by StringDecoder.decode and StringDecryptKt.decrypt calls.
 * parseJson casts the model and copies each field out of a JSONObject through optX lookups, so an
 * absent key gives either a type default or an explicit fallback. toJson casts the model and
 * writes its fields into a supplied or new object, skipping most fields that hold their default
 * value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdSplashInfoConverter implements JsonParser {

    /**
     * Fills the model in place, and a null object leaves every field as it was. Fields read
     * without a fallback get 0, false, NaN or "" when their key is missing, overwriting any
     * earlier value.
     */
    private static void parseSplashInfo(AdInfo.AdSplashInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback is a decoded string parsed through new Integer, so a non-numeric result
        // throws NumberFormatException before the lookup happens.
        model.logoPosition = json.optInt(StringDecoder.decode(new byte[]{},
                205), new Integer(StringDecoder.decode(new byte[]{}, 58)).intValue());
        model.mute = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 36),
                new Integer(StringDecoder.decode(new byte[]{}, 171)).intValue());
        model.skipType = json.optInt(StringDecoder.decode(new byte[]{}, 14));
        model.skipTips = json.optString(StringDecoder.decode(new byte[]{}, 135));
        // optString renders a JSON null value as the text "null". Comparing with
        // JSONObject.NULL.toString() maps that back to "", the same value a missing key gives.
        if (JSONObject.NULL.toString().equals(model.skipTips)) {
            model.skipTips = "";
        }
        model.speakerMuteIconUrl = json.optString(StringDecryptKt.decrypt(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(model.speakerMuteIconUrl)) {
            model.speakerMuteIconUrl = "";
        }
        model.speakerIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(model.speakerIconUrl)) {
            model.speakerIconUrl = "";
        }
        model.imageDisplaySecond = json.optInt(StringDecoder.decode(new byte[]{}, 207),
                new Integer(StringDecryptKt.decrypt(new byte[]{}, 183)).intValue());
        model.videoDisplaySecond = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 84),
                new Integer(StringDecoder.decode(new byte[]{}, 145)).intValue());
        model.countdownShow = json.optInt(StringDecoder.decode(new byte[]{}, 155));
        model.fullScreenClickSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 99));
        model.skipButtonPosition = json.optInt(StringDecoder.decode(new byte[]{}, 132));
        model.splashShowClickButtonSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 22),
                new Integer(StringDecoder.decode(new byte[]{}, 234)).intValue());
        model.skipSecond = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 176));
        model.impressionStatisticalChangeSwitch = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 226));
        // A missing or non-numeric entry yields NaN here, not 0.
        model.impressionLimitSize = json.optDouble(StringDecoder.decode(new byte[]{}, 16));
        // Every parse replaces any earlier CutRuleInfo with a fresh one, and passes it whatever
        // nested object the key holds, possibly null.
        model.cutRuleInfo = new AdInfo.CutRuleInfo();
        model.cutRuleInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 194)));
    }

    /**
     * Adds or overwrites keys in the caller's object and returns that same object; a null argument
     * starts a new one.
     */
    private static JSONObject toSplashJson(AdInfo.AdSplashInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // logoPosition, mute, both display durations and splashShowClickButtonSwitch are written
        // unconditionally, the same fields parseSplashInfo reads with an explicit fallback.
        JsonHelper.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 188), model.logoPosition);
        JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 226), model.mute);
        // Zero values are skipped, since reading the key back when it is missing gives 0 again.
        if (model.skipType != 0) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 32), model.skipType);
        }
        // Null and "" both count as empty, so a null skipTips produces no key at all.
        if (model.skipTips != null && !model.skipTips.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 189), model.skipTips);
        }
        if (model.speakerMuteIconUrl != null && !model.speakerMuteIconUrl.equals("")) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 132), model.speakerMuteIconUrl);
        }
        if (model.speakerIconUrl != null && !model.speakerIconUrl.equals("")) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 225), model.speakerIconUrl);
        }
        JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 4), model.imageDisplaySecond);
        JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 186), model.videoDisplaySecond);
        if (model.countdownShow != 0) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 108), model.countdownShow);
        }
        if (model.fullScreenClickSwitch != 0) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 38), model.fullScreenClickSwitch);
        }
        if (model.skipButtonPosition != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 182), model.skipButtonPosition);
        }
        JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 67), model.splashShowClickButtonSwitch);
        if (model.skipSecond != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 152), model.skipSecond);
        }
        // Only true is written, because optBoolean reads a missing key as false.
        if (model.impressionStatisticalChangeSwitch) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 78), model.impressionStatisticalChangeSwitch);
        }
        if (model.impressionLimitSize != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 226), model.impressionLimitSize);
        }
        JsonHelper.putModel(json, StringDecryptKt.decrypt(new byte[]{}, 195), model.cutRuleInfo);
        return json;
    }

    /**
     * The cast ties this parser to AdInfo.AdSplashInfo; any other JsonModel throws
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseSplashInfo((AdInfo.AdSplashInfo) object, json);
    }

    /**
     * Serialises with the same cast, so passing a different model type fails.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toSplashJson((AdInfo.AdSplashInfo) object, json);
    }
}
