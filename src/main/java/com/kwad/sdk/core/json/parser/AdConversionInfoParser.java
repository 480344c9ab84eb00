/*
 * Converts an ad's conversion settings between a JSONObject and an AdInfo.AdConversionInfo model,
 * in both directions, as a JsonParser. parseJson and toJson only cast the model and pass it to the
 * two private helpers. Parsing reads each field under a key built at run time by
 * StringDecoder.decode or StringDecryptKt.decrypt2. It also replaces the nested models and the
 * deeplink list with fresh objects and turns JSON nulls into empty strings. Serializing writes the
 * fields back and leaves out most default values, so the output holds mainly the values that are
 * set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionInfoParser
        implements JsonParser {
    /**
     * The cast throws ClassCastException if any model other than AdConversionInfo is passed in.
     * The same holds for toJson.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonData) {
        parseConversionInfo((AdInfo.AdConversionInfo) jsonModel, jsonData);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonData) {
        return conversionInfoToJson((AdInfo.AdConversionInfo) jsonModel, jsonData);
    }

    /**
     * A null jsonData returns at once and leaves every field of the model as it was. Otherwise
     * every field is overwritten, with defaults for absent keys.
     */
    private static void parseConversionInfo(AdInfo.AdConversionInfo jsonModel, JSONObject jsonData) {
        if (jsonData == null) {
            return;
        }

        // optString gives "" for a missing key, but gives the text "null" when the key holds JSON
        // null. The check below maps that text to "", so callers only ever see an empty string. A
        // genuine string value "null" is also emptied.
        jsonModel.h5Url = jsonData.optString(StringDecoder
                .decode(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(jsonModel.h5Url)) {
            jsonModel.h5Url = "";
        }

        // optInt gives 0 when the key is missing or its value is not numeric.
        jsonModel.h5Type = jsonData.optInt(StringDecoder
                .decode(new byte[]{}, 129));
        jsonModel.deeplinkUrl = jsonData.optString(StringDecryptKt
                .decrypt2(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(jsonModel.deeplinkUrl)) {
            jsonModel.deeplinkUrl = "";
        }
        // A new list is made on every call, so entries from an earlier parse are dropped. If the
        // array key is absent, the list stays empty rather than null.
        jsonModel.deeplinkConf = new ArrayList();
        JSONArray jsonArrayDeeplinkConf = jsonData.optJSONArray(StringDecoder
                .decode(new byte[]{}, 36));
        if (jsonArrayDeeplinkConf != null) {
            // Each array index adds exactly one item, in array order. optJSONObject returns null
            // for an entry that is not an object, and that null is still handed to the item's
            // parseJson.
            for (int i = 0; i < jsonArrayDeeplinkConf.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo parseDeeplinkItem = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                parseDeeplinkItem.parseJson(jsonArrayDeeplinkConf.optJSONObject(i));
                jsonModel.deeplinkConf.add(parseDeeplinkItem);
            }
        }

        jsonModel.deeplinkExtra = jsonData.optString(StringDecryptKt
                .decrypt2(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(jsonModel.deeplinkExtra)) {
            jsonModel.deeplinkExtra = "";
        }
        jsonModel.adExt = jsonData
                .optString(StringDecoder.decode(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(jsonModel.adExt)) {
            jsonModel.adExt = "";
        }
        // optBoolean gives false when the key is missing.
        jsonModel.appSecondConfirmationSwitch = jsonData.optBoolean(StringDecoder
                .decode(new byte[]{}, 239));
        jsonModel.h5SecondConfirmationSwitch = jsonData.optBoolean(StringDecryptKt
                .decrypt2(new byte[]{}, 161));
        jsonModel.appDownloadUrl = jsonData
                .optString(StringDecoder.decode(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(jsonModel.appDownloadUrl)) {
            jsonModel.appDownloadUrl = "";
        }
        jsonModel.marketUrl = jsonData
                .optString(StringDecryptKt.decrypt2(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(jsonModel.marketUrl)) {
            jsonModel.marketUrl = "";
        }
        jsonModel.supportThirdDownload = jsonData.optInt(StringDecoder
                .decode(new byte[]{}, 44));
        // The fallback is parsed from decoded text with new Integer before optInt runs. If that
        // text is not numeric, a NumberFormatException is thrown even when the key is present in
        // jsonData.
        jsonModel.retryH5TimeStep = jsonData
                .optInt(StringDecryptKt.decrypt2(new byte[]{}, 79), new Integer(StringDecryptKt
                        .decrypt2(new byte[]{}, 83)).intValue());
        jsonModel.playableUrl = jsonData.optString(StringDecoder
                .decode(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(jsonModel.playableUrl)) {
            jsonModel.playableUrl = "";
        }

        // A new PlayableStyleInfo is always created. When the key is missing, optJSONObject
        // returns null, and that null is what the nested parseJson receives.
        jsonModel.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        jsonModel.playableStyleInfo.parseJson(jsonData.optJSONObject(StringDecryptKt
                .decrypt2(new byte[]{}, 178)));
        jsonModel.liveServiceToken = jsonData
                .optString(StringDecoder.decode(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(jsonModel.liveServiceToken)) {
            jsonModel.liveServiceToken = "";
        }
        // optLong gives 0 when the key is missing.
        jsonModel.liveVisitorId = jsonData
                .optLong(StringDecryptKt.decrypt2(new byte[]{}, 135));

        // As with playableStyleInfo, the old nested model is always replaced, even when jsonData
        // has no such object.
        jsonModel.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        jsonModel.smallAppJumpInfo.parseJson(jsonData.optJSONObject(StringDecryptKt
                .decrypt2(new byte[]{}, 150)));

        jsonModel.webUriSourceType = jsonData
                .optInt(StringDecryptKt.decrypt2(new byte[]{}, 13));

        jsonModel.callbackUrl = jsonData
                .optString(StringDecryptKt.decrypt2(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(jsonModel.callbackUrl)) {
            jsonModel.callbackUrl = "";
        }
        jsonModel.callbackUrlInfo = jsonData
                .optString(StringDecoder.decode(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(jsonModel.callbackUrlInfo)) {
            jsonModel.callbackUrlInfo = "";
        }
        jsonModel.blockCallbackIfSpam = jsonData
                .optBoolean(StringDecoder.decode(new byte[]{}, 153));
        jsonModel.needDeeplinkReplaceAdapta = jsonData
                .optBoolean(StringDecoder.decode(new byte[]{}, 246));
        jsonModel.interceptH5JumpAppMkt = jsonData
                .optBoolean(StringDecoder.decode(new byte[]{}, 91));
        // This and the next two timeouts take their fallbacks from decoded numeric text, so the
        // same NumberFormatException risk applies.
        jsonModel.interceptH5JumpTimeOut = jsonData
                .optInt(StringDecoder.decode(new byte[]{}, 207), new Integer(StringDecoder
                        .decode(new byte[]{}, 233)).intValue());
        jsonModel.h5DeeplinkLimitedTimeMs = jsonData
                .optInt(StringDecoder.decode(new byte[]{}, 242), new Integer(StringDecryptKt
                        .decrypt2(new byte[]{}, 78)).intValue());
        jsonModel.playableDeeplinkLimitedTimeMs = jsonData
                .optInt(StringDecoder.decode(new byte[]{}, 7), new Integer(StringDecoder
                        .decode(new byte[]{}, 202)).intValue());
        jsonModel.isSupportKeepPlaying = jsonData
                .optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 172));
        // The long fallback is built with new Long from decoded text and fails the same way if
        // that text is not numeric.
        jsonModel.keepPlayingBackOffTime = jsonData
                .optLong(StringDecryptKt.decrypt2(new byte[]{}, 22), new Long(StringDecryptKt
                        .decrypt2(new byte[]{}, 219)).longValue());
    }

    /**
     * A null jsonData gets a new JSONObject. Otherwise the fields are written into the caller's
     * object, and that same object is returned.
     */
    private static JSONObject conversionInfoToJson(AdInfo.AdConversionInfo jsonModel, JSONObject jsonData) {
        if (jsonData == null) {
            jsonData = new JSONObject();
        }

        // String fields are written only when non-null and non-empty. A value that parsing turned
        // from JSON null into "" is therefore left out.
        if (jsonModel.h5Url != null && !jsonModel.h5Url.equals("")) {
            JsonUtils.putValue(jsonData, StringDecryptKt
                    .decrypt2(new byte[]{}, 23), jsonModel.h5Url);
        }
        // Int and long fields are written only when nonzero. A missing key reads back as 0 through
        // optInt or optLong.
        if (jsonModel.h5Type != 0) {
            JsonUtils.putValue(jsonData, StringDecoder
                    .decode(new byte[]{}, 28), jsonModel.h5Type);
        }
        if (jsonModel.deeplinkUrl != null && !jsonModel.deeplinkUrl.equals("")) {
            JsonUtils.putValue(jsonData, StringDecryptKt
                    .decrypt2(new byte[]{}, 63), jsonModel.deeplinkUrl);
        }
        // The deeplink list is written unconditionally, even when it is empty.
        JsonUtils.putValue(jsonData, StringDecoder
                .decode(new byte[]{}, 222), jsonModel.deeplinkConf);
        if (jsonModel.deeplinkExtra != null && !jsonModel.deeplinkExtra.equals("")) {
            JsonUtils.putValue(jsonData, StringDecryptKt
                    .decrypt2(new byte[]{}, 62), jsonModel.deeplinkExtra);
        }
        if (jsonModel.adExt != null && !jsonModel.adExt.equals("")) {
            JsonUtils.putValue(jsonData, StringDecryptKt
                    .decrypt2(new byte[]{}, 3), jsonModel.adExt);
        }
        // Boolean fields are written only when true. A missing key reads back as false through
        // optBoolean.
        if (jsonModel.appSecondConfirmationSwitch) {
            JsonUtils.putValue(jsonData, StringDecoder
                    .decode(new byte[]{}, 37), jsonModel.appSecondConfirmationSwitch);
        }
        if (jsonModel.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(jsonData, StringDecryptKt
                    .decrypt2(new byte[]{}, 212), jsonModel.h5SecondConfirmationSwitch);
        }
        if (jsonModel.appDownloadUrl != null && !jsonModel.appDownloadUrl.equals("")) {
            JsonUtils.putValue(jsonData, StringDecoder
                    .decode(new byte[]{}, 50), jsonModel.appDownloadUrl);
        }
        if (jsonModel.marketUrl != null && !jsonModel.marketUrl.equals("")) {
            JsonUtils.putValue(jsonData, StringDecoder
                    .decode(new byte[]{}, 12), jsonModel.marketUrl);
        }
        if (jsonModel.supportThirdDownload != 0) {
            JsonUtils.putValue(jsonData, StringDecoder
                    .decode(new byte[]{}, 216), jsonModel.supportThirdDownload);
        }
        // retryH5TimeStep is always written, because its parse fallback is not a fixed 0. For
        // example, a value of 0 here is written as 0, while a supportThirdDownload of 0 is left
        // out.
        JsonUtils.putValue(jsonData, StringDecoder
                .decode(new byte[]{}, 101), jsonModel.retryH5TimeStep);
        if (jsonModel.playableUrl != null && !jsonModel.playableUrl.equals("")) {
            JsonUtils.putValue(jsonData, StringDecryptKt
                    .decrypt2(new byte[]{}, 116), jsonModel.playableUrl);
        }
        // Nested models go through putModel instead of putValue.
        JsonUtils.putModel(jsonData, StringDecryptKt
                .decrypt2(new byte[]{}, 155), jsonModel.playableStyleInfo);
        if (jsonModel.liveServiceToken != null && !jsonModel.liveServiceToken.equals("")) {
            JsonUtils.putValue(jsonData, StringDecryptKt
                    .decrypt2(new byte[]{}, 174), jsonModel.liveServiceToken);
        }
        if (jsonModel.liveVisitorId != 0) {
            JsonUtils.putValue(jsonData, StringDecoder
                    .decode(new byte[]{}, 25), jsonModel.liveVisitorId);
        }
        JsonUtils.putModel(jsonData, StringDecryptKt
                .decrypt2(new byte[]{}, 244), jsonModel.smallAppJumpInfo);
        if (jsonModel.webUriSourceType != 0) {
            JsonUtils.putValue(jsonData, StringDecoder
                    .decode(new byte[]{}, 238), jsonModel.webUriSourceType);
        }
        if (jsonModel.callbackUrl != null && !jsonModel.callbackUrl.equals("")) {
            JsonUtils.putValue(jsonData, StringDecoder
                    .decode(new byte[]{}, 149), jsonModel.callbackUrl);
        }
        if (jsonModel.callbackUrlInfo != null && !jsonModel.callbackUrlInfo.equals("")) {
            JsonUtils.putValue(jsonData, StringDecoder
                    .decode(new byte[]{}, 159), jsonModel.callbackUrlInfo);
        }
        if (jsonModel.blockCallbackIfSpam) {
            JsonUtils.putValue(jsonData, StringDecryptKt
                    .decrypt2(new byte[]{}, 44), jsonModel.blockCallbackIfSpam);
        }
        if (jsonModel.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(jsonData, StringDecoder
                    .decode(new byte[]{}, 255), jsonModel.needDeeplinkReplaceAdapta);
        }
        if (jsonModel.interceptH5JumpAppMkt) {
            JsonUtils.putValue(jsonData, StringDecoder
                    .decode(new byte[]{}, 219), jsonModel.interceptH5JumpAppMkt);
        }
        // The three timeout fields are always written, even at 0, because their parse fallbacks
        // come from decoded text and not from 0.
        JsonUtils.putValue(jsonData, StringDecoder
                .decode(new byte[]{}, 124), jsonModel.interceptH5JumpTimeOut);
        JsonUtils.putValue(jsonData, StringDecoder
                .decode(new byte[]{}, 71), jsonModel.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(jsonData, StringDecoder
                .decode(new byte[]{}, 13), jsonModel.playableDeeplinkLimitedTimeMs);
        if (jsonModel.isSupportKeepPlaying) {
            JsonUtils.putValue(jsonData, StringDecoder
                    .decode(new byte[]{}, 252), jsonModel.isSupportKeepPlaying);
        }
        // keepPlayingBackOffTime is always written, for the same reason as the timeouts.
        JsonUtils.putValue(jsonData, StringDecoder
                .decode(new byte[]{}, 1), jsonModel.keepPlayingBackOffTime);
        return jsonData;
    }
}
