/*
 * Reads and writes a photo or video info model as JSON, covering ids, text fields, display sizes,
 * watermark settings, engagement counts and a toolbar flag. parseJson and toJson cast the generic
 * model and delegate to readInfo and writeInfo. Reading turns the text "null" into empty strings
 * and falls back to 0 or false for absent keys, except for the two watermark fields, whose
 * fallbacks come from decoded strings. Writing skips zero, false and empty values but always
 * writes the watermark pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Converts {@link PhotoInfo.BaseInfo} from and to JSON.
 */
public final class PhotoInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readInfo((PhotoInfo.BaseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeInfo((PhotoInfo.BaseInfo) jsonModel, json);
    }

    private static void readInfo(PhotoInfo.BaseInfo baseInfo, JSONObject json) {
        if (json == null) {
            // With a null source the model keeps all of its current values, and the decoded
            // watermark fallbacks below are never computed.
            return;
        }
        baseInfo.photoId = json.optLong(StringDecoder.decode(new byte[]{}, 230));
        baseInfo.sdkExtraData = json.optString(StringDecoder.decode(new byte[]{}, 158));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
            baseInfo.sdkExtraData = "";
        }
        baseInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(baseInfo.title)) {
            baseInfo.title = "";
        }
        baseInfo.photoDescribeSize = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 214));
        baseInfo.photoTitleSize = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 88));
        baseInfo.shareUrl = json.optString(StringDecoder.decode(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
            baseInfo.shareUrl = "";
        }
        // The fallback comes from parsing a decoded string with the Integer constructor, which
        // throws NumberFormatException if that text is not an integer. Because arguments are
        // evaluated before the call, this parse runs on every read, even when the key is present.
        baseInfo.waterMarkPosition = json.optInt(StringDecoder.decode(new byte[]{}, 65), new Integer(StringDecoder.decode(new byte[]{}, 239)).intValue());
        // This follows the same pattern with Long. The decoded fallback is parsed eagerly, so an
        // object without this key yields that decoded value rather than 0.
        baseInfo.waterMarkShowDuration = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 140), new Long(StringDecryptKt.decrypt2(new byte[]{}, 102)).longValue());
        baseInfo.recoExt = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 131));
        if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
            baseInfo.recoExt = "";
        }
        // Counts and times are longs that default to 0, so absent or non-numeric values read as
        // zero.
        baseInfo.likeCount = json.optLong(StringDecoder.decode(new byte[]{}, 233));
        baseInfo.commentCount = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 149));
        baseInfo.viewCount = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 68));
        baseInfo.createTime = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 11));
        baseInfo.videoDesc = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
            baseInfo.videoDesc = "";
        }
        baseInfo.playTimes = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 6));
        baseInfo.videoUrlCacheTime = json.optLong(StringDecoder.decode(new byte[]{}, 243));
        baseInfo.contentSourceType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 5));
        // In org.json, optBoolean accepts real booleans and the strings "true" or "false" in any
        // case. Anything else, including a missing key, gives false.
        baseInfo.toolbarDisable = json.optBoolean(StringDecoder.decode(new byte[]{}, 24));
    }

    private static JSONObject writeInfo(PhotoInfo.BaseInfo baseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A photoId of 0 is omitted, and reading it back gives 0 again from optLong's default.
        if (baseInfo.photoId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 76), baseInfo.photoId);
        }
        String sdkExtraData = baseInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 126), baseInfo.sdkExtraData);
        }
        String title = baseInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 129), baseInfo.title);
        }
        if (baseInfo.photoDescribeSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 221), baseInfo.photoDescribeSize);
        }
        if (baseInfo.photoTitleSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 190), baseInfo.photoTitleSize);
        }
        String shareUrl = baseInfo.shareUrl;
        if (shareUrl != null && !shareUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 240), baseInfo.shareUrl);
        }
        // The watermark values are written even when zero. Without the key, a later read would
        // return the decoded fallback, which need not be 0, so a position of 0 has to be present
        // to survive a round trip.
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 165), baseInfo.waterMarkPosition);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 153), baseInfo.waterMarkShowDuration);
        String recoExt = baseInfo.recoExt;
        if (recoExt != null && !recoExt.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 163), baseInfo.recoExt);
        }
        if (baseInfo.likeCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 9), baseInfo.likeCount);
        }
        if (baseInfo.commentCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 253), baseInfo.commentCount);
        }
        if (baseInfo.viewCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 123), baseInfo.viewCount);
        }
        if (baseInfo.createTime != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 76), baseInfo.createTime);
        }
        String videoDesc = baseInfo.videoDesc;
        if (videoDesc != null && !videoDesc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 48), baseInfo.videoDesc);
        }
        if (baseInfo.playTimes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 74), baseInfo.playTimes);
        }
        if (baseInfo.videoUrlCacheTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 189), baseInfo.videoUrlCacheTime);
        }
        if (baseInfo.contentSourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 245), baseInfo.contentSourceType);
        }
        // Only a true flag is written. False is omitted, and optBoolean restores false on read.
        if (baseInfo.toolbarDisable) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 129), baseInfo.toolbarDisable);
        }
        // Returns the supplied object when one was given, otherwise the object created at the
        // start of this method.
        return json;
    }
}
