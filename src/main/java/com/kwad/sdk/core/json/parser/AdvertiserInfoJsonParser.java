/*
 * Copies an advertiser's profile (user id, names, gender, portrait, author text, icon guide,
 * follow flag, fan count and brief) between a JSON object and an AdInfo.AdvertiserInfo model.
 * parseJson reads each field with the org.json opt getters, so a missing key yields that getter's
 * default rather than an exception. It also turns the literal text "null" into an empty string for
 * every string field. toJson goes the other way and writes only fields that differ from their
 * defaults, so zero, false, null and empty values leave no key in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.strings.runtime.DecryptUtil;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdvertiserInfo} fields from and to JSON; the keys are decoded at runtime.
 */
public final class AdvertiserInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jSONObject) {
        // The cast runs before the null check, so passing any other JsonModel type throws
        // ClassCastException even when the JSON object is null.
        AdInfo.AdvertiserInfo advertiserInfo = (AdInfo.AdvertiserInfo) obj;
        // A null source leaves every field of the model as it was; nothing is reset.
        if (jSONObject == null) {
            return;
        }
        // optLong gives 0 when the key is absent or its value cannot be read as a number.
        advertiserInfo.userId = jSONObject.optLong(DecryptUtil.decrypt(new byte[0], 154));
        // optString gives "" for a missing key, but an explicit JSON null comes back as the
        // four-letter text "null", which the following check maps to "".
        advertiserInfo.userName = jSONObject.optString(StringDecoder.decode(new byte[0], 205));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = jSONObject.optString(DecryptUtil.decrypt(new byte[0], 70));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = jSONObject.optString(DecryptUtil.decrypt(new byte[0], 236));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 162));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = jSONObject.optString(StringDecoder.decode(new byte[0], 24));
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = jSONObject.optString(DecryptUtil.decrypt(new byte[0], 71));
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        // optBoolean gives false when the key is absent, so a missing flag reads as not followed.
        advertiserInfo.followed = jSONObject.optBoolean(DecryptUtil.decrypt(new byte[0], 55));
        advertiserInfo.fansCount = jSONObject.optInt(StringDecoder.decode(new byte[0], 141));
        advertiserInfo.brief = jSONObject.optString(DecryptUtil.decrypt(new byte[0], 80));
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
        AdInfo.AdvertiserInfo advertiserInfo = (AdInfo.AdvertiserInfo) obj;
        // When the caller passes a JSON object, toJson fills it in place and returns that same
        // instance; only a null argument causes a new object to be allocated.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A user id of 0 counts as unset and is left out of the output.
        if (advertiserInfo.userId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 241), advertiserInfo.userId);
        }
        // Null and empty strings are both skipped, so a name that was read back as "" from a JSON
        // null is omitted entirely.
        if (advertiserInfo.userName != null && !advertiserInfo.userName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 28), advertiserInfo.userName);
        }
        if (advertiserInfo.rawUserName != null && !advertiserInfo.rawUserName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 181), advertiserInfo.rawUserName);
        }
        if (advertiserInfo.userGender != null && !advertiserInfo.userGender.equals("")) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 46), advertiserInfo.userGender);
        }
        if (advertiserInfo.portraitUrl != null && !advertiserInfo.portraitUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 1), advertiserInfo.portraitUrl);
        }
        if (advertiserInfo.adAuthorText != null && !advertiserInfo.adAuthorText.equals("")) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 84), advertiserInfo.adAuthorText);
        }
        if (advertiserInfo.authorIconGuide != null && !advertiserInfo.authorIconGuide.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 107), advertiserInfo.authorIconGuide);
        }
        // Only a true flag is written; false leaves the key absent.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 78), advertiserInfo.followed);
        }
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 216), advertiserInfo.fansCount);
        }
        if (advertiserInfo.brief != null && !advertiserInfo.brief.equals("")) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 42), advertiserInfo.brief);
        }
        return jSONObject;
    }
}
