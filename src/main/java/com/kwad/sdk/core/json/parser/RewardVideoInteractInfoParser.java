/*
 * Converts a rewarded-video interaction model to and from a JSONObject. The public JsonParser
 * methods cast the generic JsonModel and hand it to private static helpers. Parsing reads each
 * field into the passed model in place, using a fallback when a key is absent. Serialising skips
 * empty strings and a zero style, and writes the nested style block through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RewardVideoInteractInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any model that is not a RewardVideoInteractInfo.
        parseJson((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
    }

    private static void parseJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
        // A null object returns at once and leaves every field with the value it already held;
        // nothing is reset.
        if (json == null) {
            return;
        }
        rewardVideoInteractInfo.templateId = json.optString(StringDecryptKt.decrypt(new byte[]{}, 157));
        // A value that reads as the text "null", the string form of JSONObject.NULL, is cleared to
        // an empty string.
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
            rewardVideoInteractInfo.templateId = "";
        }
        // Each counter's fallback comes from running the Integer constructor over a decoded
        // string, so a non-numeric result throws NumberFormatException before optInt runs. optInt
        // returns that fallback only when the key is missing or its value is not numeric.
        rewardVideoInteractInfo.showTime = json.optInt(StringDecoder.decode(new byte[]{}, 75), new Integer(StringDecoder.decode(new byte[]{}, 78)).intValue());
        rewardVideoInteractInfo.duration = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 114), new Integer(StringDecryptKt.decrypt(new byte[]{}, 218)).intValue());
        rewardVideoInteractInfo.rewardTime = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 2), new Integer(StringDecoder.decode(new byte[]{}, 4)).intValue());
        rewardVideoInteractInfo.intervalShow = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 134), new Integer(StringDecoder.decode(new byte[]{}, 47)).intValue());
        rewardVideoInteractInfo.dayMaxLimit = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 157), new Integer(StringDecryptKt.decrypt(new byte[]{}, 102)).intValue());
        // style has no fallback, so a missing key gives 0; toJson omits a 0 style, so that value
        // survives a round trip.
        rewardVideoInteractInfo.style = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 119));
        rewardVideoInteractInfo.successfulMsg = json.optString(StringDecoder.decode(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
            rewardVideoInteractInfo.successfulMsg = "";
        }
        rewardVideoInteractInfo.errorMsg = json.optString(StringDecryptKt.decrypt(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
            rewardVideoInteractInfo.errorMsg = "";
        }
        // The StyleInfo is attached before it parses, so styleInfo is non-null after any non-null
        // input, even when optJSONObject returns null for a missing sub-object.
        AdMatrixInfo.StyleInfo styleInfo = new AdMatrixInfo.StyleInfo();
        rewardVideoInteractInfo.styleInfo = styleInfo;
        styleInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 44)));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
    }

    private static JSONObject toJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = rewardVideoInteractInfo.templateId;
        // Null or empty strings are left out; parseJson turns a missing string key back into an
        // empty string.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 225), rewardVideoInteractInfo.templateId);
        }
        // These counters are written even when zero, because parseJson would substitute its
        // fallback for a missing key.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 189), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 201), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 121), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 42), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 207), rewardVideoInteractInfo.dayMaxLimit);
        if (rewardVideoInteractInfo.style != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 44), rewardVideoInteractInfo.style);
        }
        String successfulMsg = rewardVideoInteractInfo.successfulMsg;
        if (successfulMsg != null && !successfulMsg.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 70), rewardVideoInteractInfo.successfulMsg);
        }
        String errorMsg = rewardVideoInteractInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 75), rewardVideoInteractInfo.errorMsg);
        }
        JsonUtils.putModel(json, StringDecryptKt.decrypt(new byte[]{}, 216), rewardVideoInteractInfo.styleInfo);
        return json;
    }
}
