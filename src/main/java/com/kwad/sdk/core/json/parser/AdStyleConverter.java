/*
 * Converts an ad style model to and from a JSONObject through the JsonParser interface. It handles
 * five nested models, a free-form text field and one boolean flag. parseJson casts the model and
 * fills it, creating each nested model before letting it parse its sub-object. toJson writes the
 * nested models with JsonUtils.putModel and adds the text and flag only when they carry a value,
 * so an empty string or false is simply left out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdStyleConverter implements JsonParser {
    /**
     * A null object leaves the model as it was. Otherwise all five nested fields are replaced with
     * fresh instances, whether or not their sub-objects exist.
     */
    private static void readStyleInfo(AdStyleInfo adStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each nested model is assigned before parsing, so the field is set even if parseJson
        // receives null for a missing key.
        AdStyleInfo.PlayDetailInfo playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo = playDetailInfo;
        playDetailInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 122)));
        AdStyleInfo.PlayEndInfo playEndInfo = new AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo = playEndInfo;
        playEndInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 200)));
        AdStyleInfo.FeedAdInfo feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo = feedAdInfo;
        feedAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 182)));
        AdStyleInfo.AdBrowseInfo adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo = adBrowseInfo;
        adBrowseInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 187)));
        AdStyleInfo.ExtraDisplayInfo extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo = extraDisplayInfo;
        extraDisplayInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 222)));
        // optString yields an empty string for a missing key, so after the check below the field
        // is never the text "null" and is non-null.
        adStyleInfo.playableExtraData = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 182));
        // A JSON null comes back from optString as the text "null"
        if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
            // A genuine string value "null" is also turned into empty here, because the two cases
            // cannot be told apart.
            adStyleInfo.playableExtraData = "";
        }
        adStyleInfo.slideClick = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 60));
    }

    /**
     * A null target becomes a new object, and the populated object is returned.
     */
    private static JSONObject writeStyleInfo(AdStyleInfo adStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 171), adStyleInfo.playDetailInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 2), adStyleInfo.playEndInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 75), adStyleInfo.feedAdInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 95), adStyleInfo.adBrowseInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 183), adStyleInfo.extraDisplayInfo);
        // Null and empty text are both skipped. The reader turns a missing or null key into an
        // empty string, so omitting it loses nothing on a round trip.
        String str = adStyleInfo.playableExtraData;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 84), adStyleInfo.playableExtraData);
        }
        // false is left out because optBoolean returns false for an absent key.
        if (adStyleInfo.slideClick) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 135), adStyleInfo.slideClick);
        }
        return jSONObject;
    }

    /**
     * Casting to AdStyleInfo throws ClassCastException for any other model type. The same applies
     * in toJson.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readStyleInfo((AdStyleInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeStyleInfo((AdStyleInfo) model, jSONObject);
    }
}
