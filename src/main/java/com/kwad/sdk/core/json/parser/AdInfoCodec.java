/*
 * Converts AdInfo ad records between org.json objects and the model's fields, serving as the
 * JsonParser for that type. parseJson hands off to parseAdInfo, which replaces every nested
 * section with a new instance. That method fills scalar fields through the opt* getters, so a
 * missing key falls back to 0, false or an empty string. toJson hands off to toJsonObject, which
 * writes nested models through JsonUtils.putJsonModel. It writes scalars only when they are not
 * zero, false or empty, so an omitted scalar and an absent key end as the same default. Every key
 * comes from a StringDecoder.decode or StringDecryptKt.decrypt2 call with a fixed integer
 * argument.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state; both entry points cast the model to AdInfo, so passing any other JsonModel type
 * throws ClassCastException.
 */
public final class AdInfoCodec implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        parseAdInfo((AdInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJsonObject((AdInfo) model, object);
    }

    /**
     * Fills info in place from obj. A null obj returns at once and leaves info exactly as it was,
     * including nested objects from any earlier parse. Otherwise every nested section is replaced
     * by a fresh instance, so nothing from a previous parse carries over.
     */
    private static void parseAdInfo(AdInfo info, JSONObject obj) {
        if (obj == null) {
            return;
        }
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        // optJSONObject returns null when the key is absent or holds a non-object value. The fresh
        // AdBaseInfo is assigned anyway and its parseJson receives that null. The same
        // create-then-parse pattern repeats for each nested section below.
        info.adBaseInfo.parseJson(obj.optJSONObject(StringDecoder.decode(new byte[]{}, 190)));
        info.advertiserInfo = new AdInfo.AdvertiserInfo();
        info.advertiserInfo.parseJson(obj.optJSONObject(StringDecoder.decode(new byte[]{}, 43)));
        info.adConversionInfo = new AdInfo.AdConversionInfo();
        info.adConversionInfo.parseJson(obj.optJSONObject(StringDecoder.decode(new byte[]{}, 186)));
        info.adMaterialInfo = new AdInfo.AdMaterialInfo();
        info.adMaterialInfo.parseJson(obj.optJSONObject(StringDecoder.decode(new byte[]{}, 11)));
        // The list is always replaced with a new one, so an absent or non-array value leaves an
        // empty list rather than null or stale entries.
        info.adTrackInfoList = new ArrayList<>();
        JSONArray adTrackListArray = obj.optJSONArray(StringDecoder.decode(new byte[]{}, 173));
        if (adTrackListArray != null) {
            for (int i = 0; i < adTrackListArray.length(); i++) {
                AdInfo.AdTrackInfo adTrackInfo = new AdInfo.AdTrackInfo();
                // optJSONObject(i) gives null for an element that is not an object, yet an
                // AdTrackInfo is still created and added. The list length therefore equals the
                // array length; for example [{...}, 5] yields two entries.
                adTrackInfo.parseJson(adTrackListArray.optJSONObject(i));
                info.adTrackInfoList.add(adTrackInfo);
            }
        }
        info.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        info.downloadSafeInfo.parseJson(obj.optJSONObject(StringDecoder.decode(new byte[]{}, 42)));
        info.unDownloadConf = new AdInfo.UnDownloadConf();
        info.unDownloadConf.parseJson(obj.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 218)));
        // optInt, optLong and optBoolean return 0, 0L or false when the key is missing or cannot
        // be coerced, so these fields never keep earlier values. A numeric string such as "12" is
        // coerced to 12.
        info.status = obj.optInt(StringDecoder.decode(new byte[]{}, 188));
        info.progress = obj.optInt(StringDecryptKt.decrypt2(new byte[]{}, 19));
        info.soFarBytes = obj.optLong(StringDecoder.decode(new byte[]{}, 238));
        info.totalBytes = obj.optLong(StringDecryptKt.decrypt2(new byte[]{}, 139));
        info.downloadFilePath = obj.optString(StringDecoder.decode(new byte[]{}, 213));
        // optString yields the text "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(info.downloadFilePath)) {
            info.downloadFilePath = "";
        }
        info.downloadId = obj.optString(StringDecoder.decode(new byte[]{}, 99));
        // Same normalisation as downloadFilePath: a JSON null becomes an empty string, not the
        // text null.
        if (JSONObject.NULL.toString().equals(info.downloadId)) {
            info.downloadId = "";
        }
        info.mStartDownloadTime = obj.optLong(StringDecryptKt.decrypt2(new byte[]{}, 95));
        info.isAllowVideoAutoPlay = obj.optBoolean(StringDecoder.decode(new byte[]{}, 41));
        info.ksUaPattern = obj.optBoolean(StringDecoder.decode(new byte[]{}, 81));
        info.unionMark = obj.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 195));
        info.adPreloadInfo = new AdInfo.AdPreloadInfo();
        info.adPreloadInfo.parseJson(obj.optJSONObject(StringDecoder.decode(new byte[]{}, 246)));
        info.adSplashInfo = new AdInfo.AdSplashInfo();
        info.adSplashInfo.parseJson(obj.optJSONObject(StringDecoder.decode(new byte[]{}, 116)));
        info.adBannerInfo = new AdInfo.AdBannerInfo();
        info.adBannerInfo.parseJson(obj.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 74)));
        info.adDrawInfo = new AdInfo.AdDrawInfo();
        info.adDrawInfo.parseJson(obj.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 51)));
        info.adStyleInfo = new AdStyleInfo();
        info.adStyleInfo.parseJson(obj.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 199)));
        // adStyleInfo2 is a second AdStyleInfo instance, filled by its own lookup and independent
        // of adStyleInfo.
        info.adStyleInfo2 = new AdStyleInfo();
        info.adStyleInfo2.parseJson(obj.optJSONObject(StringDecoder.decode(new byte[]{}, 111)));
        info.adAggregateInfo = new AdInfo.AdAggregateInfo();
        info.adAggregateInfo.parseJson(obj.optJSONObject(StringDecoder.decode(new byte[]{}, 175)));
        info.adRewardInfo = new AdInfo.AdRewardInfo();
        info.adRewardInfo.parseJson(obj.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 235)));
        info.serverExt = obj.optString(StringDecoder.decode(new byte[]{}, 201));
        // serverExt gets the same JSON-null-to-empty-string normalisation.
        if (JSONObject.NULL.toString().equals(info.serverExt)) {
            info.serverExt = "";
        }
        info.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        info.adStyleConfInfo.parseJson(obj.optJSONObject(StringDecoder.decode(new byte[]{}, 91)));
        info.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        info.fullScreenVideoInfo.parseJson(obj.optJSONObject(StringDecoder.decode(new byte[]{}, 72)));
        info.adFeedInfo = new AdInfo.AdFeedInfo();
        info.adFeedInfo.parseJson(obj.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 16)));
        info.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        info.adInsertScreenInfo.parseJson(obj.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 9)));
        info.adProductInfo = new AdProductInfo();
        info.adProductInfo.parseJson(obj.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 201)));
        info.ocpcActionType = obj.optInt(StringDecryptKt.decrypt2(new byte[]{}, 169));
        info.adMatrixInfo = new AdMatrixInfo();
        info.adMatrixInfo.parseJson(obj.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 160)));
        info.trace = obj.optString(StringDecoder.decode(new byte[]{}, 128));
        // trace is normalised like the other strings, so a null value in the input never reaches
        // the model as the text null.
        if (JSONObject.NULL.toString().equals(info.trace)) {
            info.trace = "";
        }
    }

    /**
     * Writes info into json and returns it. A null json gets a new object; otherwise the caller's
     * object is modified in place. Nested models are passed to putJsonModel without any check,
     * while scalars are written only when they differ from their default.
     */
    private static JSONObject toJsonObject(AdInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 211), info.adBaseInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 49), info.advertiserInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 123), info.adConversionInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 88), info.adMaterialInfo);
        // The track list is handed to putValue as a whole list rather than converted element by
        // element here.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 51), info.adTrackInfoList);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 137), info.downloadSafeInfo);
        JsonUtils.putJsonModel(json, StringDecryptKt.decrypt2(new byte[]{}, 189), info.unDownloadConf);
        // A zero status is left out; a reader using optInt gets 0 for the missing key, so the
        // value comes back the same. progress, soFarBytes, totalBytes and mStartDownloadTime
        // follow this rule.
        if (info.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 7), info.status);
        }
        if (info.progress != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 57), info.progress);
        }
        if (info.soFarBytes != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 42), info.soFarBytes);
        }
        if (info.totalBytes != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 36), info.totalBytes);
        }
        // Null and empty paths are both omitted. A missing key parses to an empty string through
        // optString, so a null path reads back as "".
        String str = info.downloadFilePath;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 177), info.downloadFilePath);
        }
        String str2 = info.downloadId;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 167), info.downloadId);
        }
        if (info.mStartDownloadTime != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 102), info.mStartDownloadTime);
        }
        // Booleans are written only when true. false is expressed by the key's absence, which
        // optBoolean reads as false.
        if (info.isAllowVideoAutoPlay) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 229), info.isAllowVideoAutoPlay);
        }
        if (info.ksUaPattern) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 67), info.ksUaPattern);
        }
        if (info.unionMark) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 241), info.unionMark);
        }
        JsonUtils.putJsonModel(json, StringDecryptKt.decrypt2(new byte[]{}, 165), info.adPreloadInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 76), info.adSplashInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 157), info.adBannerInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 86), info.adDrawInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 187), info.adStyleInfo);
        JsonUtils.putJsonModel(json, StringDecryptKt.decrypt2(new byte[]{}, 163), info.adStyleInfo2);
        JsonUtils.putJsonModel(json, StringDecryptKt.decrypt2(new byte[]{}, 237), info.adAggregateInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 69), info.adRewardInfo);
        String str3 = info.serverExt;
        // serverExt follows the string rule: written only when non-null and non-empty.
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 200), info.serverExt);
        }
        JsonUtils.putJsonModel(json, StringDecryptKt.decrypt2(new byte[]{}, 39), info.adStyleConfInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 48), info.fullScreenVideoInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 29), info.adFeedInfo);
        JsonUtils.putJsonModel(json, StringDecryptKt.decrypt2(new byte[]{}, 124), info.adInsertScreenInfo);
        JsonUtils.putJsonModel(json, StringDecryptKt.decrypt2(new byte[]{}, 169), info.adProductInfo);
        // ocpcActionType follows the int rule, so 0 is omitted.
        if (info.ocpcActionType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 14), info.ocpcActionType);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 67), info.adMatrixInfo);
        String str4 = info.trace;
        // trace follows the same string rule as the other text fields.
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), info.trace);
        }
        // Returns the object that was written into, which is the caller's json whenever a non-null
        // one was passed.
        return json;
    }
}
