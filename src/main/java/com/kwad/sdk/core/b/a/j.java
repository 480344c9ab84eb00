/*
 * Converts an AdInfo.AdBaseInfo ad record to and from a JSONObject for the d_2 interface, whose
 * two public methods cast the generic b_2 model and hand off to private typed workers. Parsing
 * reads every field with the opt getters, so a missing key yields 0, an empty string, false or a
 * given fallback instead of an exception, and string fields holding a JSON null are turned into
 * empty strings. Serializing hands each value and its key to z.putValue or z.a, skipping zero
 * numbers, null or empty strings and false flags. The few fields parsed with non-zero fallbacks,
 * the image list and the nested objects are passed on every time. Because of this pairing, a
 * record written by b and read back by a gets the same values for every field whose key matches in
 * both methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class j implements d_2 {
    /**
     * Parse entry point: the cast means the model must be an AdBaseInfo, or a ClassCastException
     * leaves before any field is touched.
     */
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdInfo.AdBaseInfo) model, json);
    }

    /**
     * Serialize entry point, with the same AdBaseInfo cast as the parse method; it returns
     * whatever JSONObject the typed worker fills.
     */
    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdInfo.AdBaseInfo) model, json);
    }

    /**
     * Fills the given record in place, overwriting every field it handles; a null json returns at
     * once and leaves the record exactly as it was, so earlier values survive.
     */
    private static void a(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong and optInt return 0 when the key is absent or its value is not numeric, so a
        // missing number and a stored 0 end up the same here.
        adBaseInfo.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 21));
        adBaseInfo.adSourceType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 76));
        adBaseInfo.liveStreamId = json.optString(StringDecryptKt.decrypt(new byte[]{}, 100));
        // optString turns an explicit JSON null into the text of JSONObject.NULL, which is "null";
        // this check maps that case to "", so callers see "" for both absent and null values and
        // never the word null.
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            adBaseInfo.liveStreamId = "";
        }
        adBaseInfo.roiType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 7));
        adBaseInfo.liveDisplayWatchingCount = json.optLong(StringDecoder.decode(new byte[]{}, 252));
        adBaseInfo.universeLiveType = json.optInt(StringDecoder.decode(new byte[]{}, 107));
        adBaseInfo.viewCount = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 55));
        adBaseInfo.sdkExtraData = json.optString(StringDecoder.decode(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = "";
        }
        adBaseInfo.adDescription = json.optString(StringDecryptKt.decrypt(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = "";
        }
        adBaseInfo.installAppLabel = json.optString(StringDecryptKt.decrypt(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = "";
        }
        adBaseInfo.openAppLabel = json.optString(StringDecoder.decode(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = "";
        }
        adBaseInfo.adMarkIcon = json.optString(StringDecryptKt.decrypt(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = "";
        }
        adBaseInfo.adGrayMarkIcon = json.optString(StringDecryptKt.decrypt(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = "";
        }
        adBaseInfo.adSourceDescription = json.optString(StringDecoder.decode(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = "";
        }
        adBaseInfo.adOperationType = json.optInt(StringDecoder.decode(new byte[]{}, 92));
        adBaseInfo.adActionDescription = json.optString(StringDecryptKt.decrypt(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = "";
        }
        adBaseInfo.adActionBarColor = json.optString(StringDecryptKt.decrypt(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = "";
        }
        // Like the other int reads, a value such as 5.7 stored as a double is narrowed by optInt,
        // giving 5.
        adBaseInfo.adShowDuration = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 160));
        adBaseInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = "";
        }
        adBaseInfo.realAppName = json.optString(StringDecryptKt.decrypt(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName)) {
            adBaseInfo.realAppName = "";
        }
        adBaseInfo.appIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = "";
        }
        adBaseInfo.appPackageName = json.optString(StringDecryptKt.decrypt(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = "";
        }
        // A missing score reads as 0, which the serializer then leaves out, keeping the absent
        // state on a round trip.
        adBaseInfo.appScore = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 16));
        adBaseInfo.appDownloadCountDesc = json.optString(StringDecoder.decode(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = "";
        }
        adBaseInfo.appCategory = json.optString(StringDecryptKt.decrypt(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = "";
        }
        adBaseInfo.appVersion = json.optString(StringDecryptKt.decrypt(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = "";
        }
        adBaseInfo.corporationName = json.optString(StringDecryptKt.decrypt(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = "";
        }
        adBaseInfo.packageSize = json.optLong(StringDecoder.decode(new byte[]{}, 153));
        // A fresh list is made on every parse, so images from an earlier parse of the same record
        // never pile up, and the field is an empty list rather than null when the array is
        // missing.
        adBaseInfo.appImageUrl = new ArrayList<>();
        // optJSONArray gives null when the key is absent or holds something other than an array,
        // which the check below turns into an empty list.
        JSONArray imageUrlArray = json.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 220));
        if (imageUrlArray != null) {
            for (int i = 0; i < imageUrlArray.length(); i++) {
                // Elements are kept in array order, duplicates included; the cast expects each
                // element to be a String.
                adBaseInfo.appImageUrl.add((String) imageUrlArray.opt(i));
            }
        }
        // A new MaterialSize is set before parsing, so the field is never null afterwards;
        // optJSONObject passes null when the key is missing or not an object.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 91)));
        adBaseInfo.appDescription = json.optString(StringDecryptKt.decrypt(new byte[]{}, 34));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = "";
        }
        // Read with plain optInt, so an absent flag becomes 0 and is then omitted by the
        // serializer.
        adBaseInfo.enableSkipAd = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 245));
        // The four cache settings below take an explicit fallback rather than 0 when their key is
        // missing.
        String cacheSwitchKey = StringDecoder.decode(new byte[]{}, 146);
        String cacheSwitchDefault = StringDecoder.decode(new byte[]{}, 69);
        // The fallback text is turned into a number with new Integer, so it must be a decimal
        // integer string or a NumberFormatException is thrown out of the parse.
        adBaseInfo.adCacheSwitch = json.optInt(cacheSwitchKey, new Integer(cacheSwitchDefault).intValue());
        String cacheSecondKey = StringDecoder.decode(new byte[]{}, 121);
        String cacheSecondDefault = StringDecryptKt.decrypt(new byte[]{}, 209);
        // Same pattern with new Long, for a 64-bit fallback.
        adBaseInfo.adCacheSecond = json.optLong(cacheSecondKey, new Long(cacheSecondDefault).longValue());
        String cacheStrategyKey = StringDecoder.decode(new byte[]{}, 19);
        String cacheStrategyDefault = StringDecryptKt.decrypt(new byte[]{}, 29);
        adBaseInfo.adCacheStrategy = json.optInt(cacheStrategyKey, new Integer(cacheStrategyDefault).intValue());
        String cacheSizeKey = StringDecryptKt.decrypt(new byte[]{}, 222);
        String cacheSizeDefault = StringDecoder.decode(new byte[]{}, 8);
        adBaseInfo.adCacheSize = json.optInt(cacheSizeKey, new Integer(cacheSizeDefault).intValue());
        // From here the int reads go back to the plain 0 default.
        adBaseInfo.adRolloutSize = json.optInt(StringDecoder.decode(new byte[]{}, 27));
        adBaseInfo.skipSecond = json.optInt(StringDecoder.decode(new byte[]{}, 255));
        adBaseInfo.ecpm = json.optInt(StringDecoder.decode(new byte[]{}, 171));
        // Kept as raw text; any structure inside it is not parsed here.
        adBaseInfo.videoPlayedNS = json.optString(StringDecoder.decode(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = "";
        }
        adBaseInfo.videoPlayedNSConfig = json.optString(StringDecoder.decode(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
            adBaseInfo.videoPlayedNSConfig = "";
        }
        adBaseInfo.productName = json.optString(StringDecoder.decode(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = "";
        }
        // Params are created before the try so the field is never null even when the string below
        // is missing or malformed; optString yields "" for a missing key, and new JSONObject("")
        // throws, which the catch absorbs.
        adBaseInfo.mABParams = new ABParams();
        try {
            adBaseInfo.mABParams.parseJson(new JSONObject(json.optString(StringDecryptKt.decrypt(new byte[]{70, 50, 56, 100, 81, 67, 108, 108, 70, 116, 65, 61, 10}, 41))));
        } catch (Exception ignored) {
            // a missing or malformed value leaves the default params
        }
        // The three URL fields get the same null-to-empty treatment as the other strings.
        adBaseInfo.showUrl = json.optString(StringDecoder.decode(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = "";
        }
        adBaseInfo.clickUrl = json.optString(StringDecoder.decode(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = "";
        }
        adBaseInfo.convUrl = json.optString(StringDecoder.decode(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = "";
        }
        adBaseInfo.adAttributeType = json.optInt(StringDecoder.decode(new byte[]{}, 30));
        // Same as appImageSize: a new object is always set, then filled from whatever
        // optJSONObject returns, possibly null.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 7)));
        adBaseInfo.taskType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 1));
        adBaseInfo.campaignType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 228));
        adBaseInfo.itemType = json.optInt(StringDecoder.decode(new byte[]{}, 100));
        adBaseInfo.industryFirstLevelId = json.optInt(StringDecoder.decode(new byte[]{}, 55));
        // optBoolean yields false when the key is missing, which matches the serializer writing
        // this flag only when it is true.
        adBaseInfo.extraClickReward = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 7));
        adBaseInfo.enableClientProofreadTime = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 58));
    }

    /**
     * Writes the record into json and returns it; a null json gets a new object, otherwise the
     * caller's object is filled in place and keys this method does not write are left alone.
     */
    private static JSONObject b(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero numbers are left out, since the parser's optLong or optInt turns a missing key back
        // into 0; for example creativeId 0 is not written and still reads back as 0.
        if (adBaseInfo.creativeId != 0) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 209), adBaseInfo.creativeId);
        }
        if (adBaseInfo.adSourceType != 0) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 73), adBaseInfo.adSourceType);
        }
        String liveStreamId = adBaseInfo.liveStreamId;
        // A null or empty string is left out, and the parser gives "" for a missing key, so both
        // come back as "" after a round trip.
        if (liveStreamId != null && !liveStreamId.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 72), adBaseInfo.liveStreamId);
        }
        if (adBaseInfo.roiType != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 129), adBaseInfo.roiType);
        }
        if (adBaseInfo.liveDisplayWatchingCount != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 135), adBaseInfo.liveDisplayWatchingCount);
        }
        if (adBaseInfo.universeLiveType != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 144), adBaseInfo.universeLiveType);
        }
        if (adBaseInfo.viewCount != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 88), adBaseInfo.viewCount);
        }
        String sdkExtraData = adBaseInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 47), adBaseInfo.sdkExtraData);
        }
        String adDescription = adBaseInfo.adDescription;
        if (adDescription != null && !adDescription.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 134), adBaseInfo.adDescription);
        }
        String installAppLabel = adBaseInfo.installAppLabel;
        if (installAppLabel != null && !installAppLabel.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 19), adBaseInfo.installAppLabel);
        }
        String openAppLabel = adBaseInfo.openAppLabel;
        if (openAppLabel != null && !openAppLabel.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 229), adBaseInfo.openAppLabel);
        }
        String adMarkIcon = adBaseInfo.adMarkIcon;
        if (adMarkIcon != null && !adMarkIcon.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 176), adBaseInfo.adMarkIcon);
        }
        String adGrayMarkIcon = adBaseInfo.adGrayMarkIcon;
        if (adGrayMarkIcon != null && !adGrayMarkIcon.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 124), adBaseInfo.adGrayMarkIcon);
        }
        String adSourceDescription = adBaseInfo.adSourceDescription;
        if (adSourceDescription != null && !adSourceDescription.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 43), adBaseInfo.adSourceDescription);
        }
        if (adBaseInfo.adOperationType != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 113), adBaseInfo.adOperationType);
        }
        String adActionDescription = adBaseInfo.adActionDescription;
        if (adActionDescription != null && !adActionDescription.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 150), adBaseInfo.adActionDescription);
        }
        String adActionBarColor = adBaseInfo.adActionBarColor;
        if (adActionBarColor != null && !adActionBarColor.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 32), adBaseInfo.adActionBarColor);
        }
        // Same zero check as the other ints: an adShowDuration of 0 is not written.
        if (adBaseInfo.adShowDuration != 0) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 115), adBaseInfo.adShowDuration);
        }
        String appName = adBaseInfo.appName;
        if (appName != null && !appName.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 189), adBaseInfo.appName);
        }
        String realAppName = adBaseInfo.realAppName;
        if (realAppName != null && !realAppName.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 145), adBaseInfo.realAppName);
        }
        String appIconUrl = adBaseInfo.appIconUrl;
        if (appIconUrl != null && !appIconUrl.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 171), adBaseInfo.appIconUrl);
        }
        String appPackageName = adBaseInfo.appPackageName;
        if (appPackageName != null && !appPackageName.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 73), adBaseInfo.appPackageName);
        }
        if (adBaseInfo.appScore != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 131), adBaseInfo.appScore);
        }
        String appDownloadCountDesc = adBaseInfo.appDownloadCountDesc;
        if (appDownloadCountDesc != null && !appDownloadCountDesc.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 180), adBaseInfo.appDownloadCountDesc);
        }
        String appCategory = adBaseInfo.appCategory;
        if (appCategory != null && !appCategory.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 198), adBaseInfo.appCategory);
        }
        String appVersion = adBaseInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 169), adBaseInfo.appVersion);
        }
        String corporationName = adBaseInfo.corporationName;
        if (corporationName != null && !corporationName.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 94), adBaseInfo.corporationName);
        }
        // packageSize is a long, so the check compares against 0L.
        if (adBaseInfo.packageSize != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 141), adBaseInfo.packageSize);
        }
        // The image list is passed every time, even when empty, unlike the scalar fields above.
        z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 122), adBaseInfo.appImageUrl);
        // The nested size object goes through z.a instead of putValue, the same helper used later
        // for apiExpParam.
        z.a(json, StringDecoder.decode(new byte[]{}, 238), adBaseInfo.appImageSize);
        String appDescription = adBaseInfo.appDescription;
        if (appDescription != null && !appDescription.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 120), adBaseInfo.appDescription);
        }
        // enableSkipAd of 0 is omitted, matching its plain optInt read.
        if (adBaseInfo.enableSkipAd != 0) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 114), adBaseInfo.enableSkipAd);
        }
        // The four cache settings are passed every time, because the parser reads them with an
        // explicit fallback instead of 0; leaving out a stored 0 would make it come back as that
        // fallback.
        z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 230), adBaseInfo.adCacheSwitch);
        z.putValue(json, StringDecoder.decode(new byte[]{}, 235), adBaseInfo.adCacheSecond);
        z.putValue(json, StringDecoder.decode(new byte[]{}, 87), adBaseInfo.adCacheStrategy);
        z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 54), adBaseInfo.adCacheSize);
        // After the cache block the zero-skip rule applies again.
        if (adBaseInfo.adRolloutSize != 0) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 103), adBaseInfo.adRolloutSize);
        }
        if (adBaseInfo.skipSecond != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 154), adBaseInfo.skipSecond);
        }
        if (adBaseInfo.ecpm != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 243), adBaseInfo.ecpm);
        }
        // The NS strings are passed through as stored text, skipped only when null or empty.
        String videoPlayedNS = adBaseInfo.videoPlayedNS;
        if (videoPlayedNS != null && !videoPlayedNS.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 231), adBaseInfo.videoPlayedNS);
        }
        String videoPlayedNSConfig = adBaseInfo.videoPlayedNSConfig;
        if (videoPlayedNSConfig != null && !videoPlayedNSConfig.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 184), adBaseInfo.videoPlayedNSConfig);
        }
        String productName = adBaseInfo.productName;
        if (productName != null && !productName.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 129), adBaseInfo.productName);
        }
        // ABParams are written as a JSON string, not a nested object, matching the parser, which
        // reads a string and parses it with new JSONObject.
        z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 206), adBaseInfo.mABParams.toJson().toString());
        String showUrl = adBaseInfo.showUrl;
        if (showUrl != null && !showUrl.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 68), adBaseInfo.showUrl);
        }
        String clickUrl = adBaseInfo.clickUrl;
        if (clickUrl != null && !clickUrl.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 92), adBaseInfo.clickUrl);
        }
        String convUrl = adBaseInfo.convUrl;
        if (convUrl != null && !convUrl.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 34), adBaseInfo.convUrl);
        }
        if (adBaseInfo.adAttributeType != 0) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 29), adBaseInfo.adAttributeType);
        }
        // apiExpParam goes through z.a like appImageSize, with no emptiness check here.
        z.a(json, StringDecoder.decode(new byte[]{}, 57), adBaseInfo.apiExpParam);
        // The remaining int fields follow the zero-skip rule, so each reads back as 0 when absent.
        if (adBaseInfo.taskType != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 37), adBaseInfo.taskType);
        }
        if (adBaseInfo.campaignType != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 221), adBaseInfo.campaignType);
        }
        if (adBaseInfo.itemType != 0) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 222), adBaseInfo.itemType);
        }
        if (adBaseInfo.industryFirstLevelId != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 36), adBaseInfo.industryFirstLevelId);
        }
        // Flags are written only when true; a false flag is left out and optBoolean restores false
        // on read.
        if (adBaseInfo.extraClickReward) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 235), adBaseInfo.extraClickReward);
        }
        if (adBaseInfo.enableClientProofreadTime) {
            z.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 189), adBaseInfo.enableClientProofreadTime);
        }
        // Returns the same instance that was filled, either the caller's object or the one created
        // at the top.
        return json;
    }
}
