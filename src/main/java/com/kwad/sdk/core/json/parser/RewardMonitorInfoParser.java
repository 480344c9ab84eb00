/*
 * Converts a RewardMonitorInfo to and from a JSONObject through its public fields, under the
 * JsonParser contract. parseJson and toJson cast the generic model and pass it to two private
 * static helpers, which visit the fields in the same order. Reading fills each field with
 * org.json's opt default when its key is missing, and writing leaves out any field still at that
 * default, so a default value survives a round trip as an absent key. Every JSON key is built at
 * run time by a decoder call, not written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of models and threads without shared state.
 */
public final class RewardMonitorInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if a model of any other type is passed, since nothing
        // checks the type first.
        readFields((RewardMonitorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Returns the object writeFields returns: the caller's own object with fields added, or a
        // new one when json was null.
        return writeFields((RewardMonitorInfo) model, json);
    }

    private static void readFields(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
        // A null source returns early and leaves the model untouched, so fields keep their earlier
        // values instead of being reset to defaults.
        if (json == null) {
            return;
        }
        // optInt and optLong return 0 when the key is absent or its value can't be read as a
        // number, so a missing key and an explicit 0 give the same result. A numeric string such
        // as "42" is coerced to 42.
        rewardMonitorInfo.loadType = json.optInt(StringDecoder.decode(new byte[]{}, 106));
        rewardMonitorInfo.loadStatus = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 30));
        rewardMonitorInfo.adCount = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 85));
        rewardMonitorInfo.loadDataDuration = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 144));
        rewardMonitorInfo.downloadDuration = json.optLong(StringDecoder.decode(new byte[]{}, 233));
        rewardMonitorInfo.totalDuration = json.optLong(StringDecoder.decode(new byte[]{}, 166));
        rewardMonitorInfo.downloadType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 239));
        rewardMonitorInfo.downloadSize = json.optLong(StringDecoder.decode(new byte[]{}, 124));
        rewardMonitorInfo.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 57));
        rewardMonitorInfo.videoUrl = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 177));
        // optString turns a JSON null into the text "null", which equals
        // JSONObject.NULL.toString(). This check maps it back to an empty string, and writeFields
        // then drops it. A real string value "null" is blanked the same way, and each later string
        // field repeats this guard.
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = "";
        }
        rewardMonitorInfo.videoDuration = json.optLong(StringDecoder.decode(new byte[]{}, 142));
        rewardMonitorInfo.dataLoadInterval = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 196));
        rewardMonitorInfo.dataDownloadInterval = json.optLong(StringDecoder.decode(new byte[]{}, 40));
        rewardMonitorInfo.adSceneType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 243));
        rewardMonitorInfo.renderDuration = json.optLong(StringDecoder.decode(new byte[]{}, 208));
        rewardMonitorInfo.currentDuration = json.optLong(StringDecoder.decode(new byte[]{}, 31));
        rewardMonitorInfo.pageStatus = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 71));
        rewardMonitorInfo.subStage = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
            rewardMonitorInfo.subStage = "";
        }
        rewardMonitorInfo.launchFrom = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
            rewardMonitorInfo.launchFrom = "";
        }
        rewardMonitorInfo.rewardType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 27));
        rewardMonitorInfo.taskType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 231));
        rewardMonitorInfo.taskStep = json.optInt(StringDecoder.decode(new byte[]{}, 4));
        rewardMonitorInfo.posId = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 115));
        rewardMonitorInfo.materialType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 61));
        rewardMonitorInfo.materialRenderType = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
            rewardMonitorInfo.materialRenderType = "";
        }
        rewardMonitorInfo.operationType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 124));
        rewardMonitorInfo.tkRenderType = json.optInt(StringDecoder.decode(new byte[]{}, 30));
        rewardMonitorInfo.callbackType = json.optString(StringDecoder.decode(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = "";
        }
        // optBoolean returns false when the key is absent or the value is not a boolean. It also
        // accepts the strings "true" and "false" in any case.
        rewardMonitorInfo.enableRewardLayoutOptimise = json.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 179));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = json.optBoolean(StringDecoder.decode(new byte[]{}, 191));
        rewardMonitorInfo.rewardTaskType = json.optInt(StringDecoder.decode(new byte[]{}, 3));
        rewardMonitorInfo.fraudVerifyType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 15));
        rewardMonitorInfo.fraudVerifyCode = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 180));
        rewardMonitorInfo.interceptReason = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = "";
        }
    }

    private static JSONObject writeFields(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
        // A non-null json is filled in place, so any keys the caller already put there stay. A key
        // that matches one written below is overwritten.
        if (json == null) {
            json = new JSONObject();
        }
        // Each numeric field is written only when it is non-zero. For example, -1 is written but 0
        // is skipped, and parseJson reads the missing key back as 0, so the round trip holds.
        if (rewardMonitorInfo.loadType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 249), rewardMonitorInfo.loadType);
        }
        if (rewardMonitorInfo.loadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 117), rewardMonitorInfo.loadStatus);
        }
        if (rewardMonitorInfo.adCount != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 146), rewardMonitorInfo.adCount);
        }
        if (rewardMonitorInfo.loadDataDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 216), rewardMonitorInfo.loadDataDuration);
        }
        if (rewardMonitorInfo.downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 48), rewardMonitorInfo.downloadDuration);
        }
        if (rewardMonitorInfo.totalDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 156), rewardMonitorInfo.totalDuration);
        }
        if (rewardMonitorInfo.downloadType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 159), rewardMonitorInfo.downloadType);
        }
        if (rewardMonitorInfo.downloadSize != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 48), rewardMonitorInfo.downloadSize);
        }
        if (rewardMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 172), rewardMonitorInfo.creativeId);
        }
        // String fields are skipped when null or empty. A null field therefore writes nothing and
        // comes back from parseJson as an empty string, not null.
        String videoUrl = rewardMonitorInfo.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 20), rewardMonitorInfo.videoUrl);
        }
        if (rewardMonitorInfo.videoDuration != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 81), rewardMonitorInfo.videoDuration);
        }
        if (rewardMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 93), rewardMonitorInfo.dataLoadInterval);
        }
        if (rewardMonitorInfo.dataDownloadInterval != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 163), rewardMonitorInfo.dataDownloadInterval);
        }
        if (rewardMonitorInfo.adSceneType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 36), rewardMonitorInfo.adSceneType);
        }
        if (rewardMonitorInfo.renderDuration != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 84), rewardMonitorInfo.renderDuration);
        }
        if (rewardMonitorInfo.currentDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 194), rewardMonitorInfo.currentDuration);
        }
        if (rewardMonitorInfo.pageStatus != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 51), rewardMonitorInfo.pageStatus);
        }
        String subStage = rewardMonitorInfo.subStage;
        if (subStage != null && !subStage.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 31), rewardMonitorInfo.subStage);
        }
        String launchFrom = rewardMonitorInfo.launchFrom;
        if (launchFrom != null && !launchFrom.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 100), rewardMonitorInfo.launchFrom);
        }
        if (rewardMonitorInfo.rewardType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 121), rewardMonitorInfo.rewardType);
        }
        if (rewardMonitorInfo.taskType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 213), rewardMonitorInfo.taskType);
        }
        if (rewardMonitorInfo.taskStep != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 42), rewardMonitorInfo.taskStep);
        }
        if (rewardMonitorInfo.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 116), rewardMonitorInfo.posId);
        }
        if (rewardMonitorInfo.materialType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 26), rewardMonitorInfo.materialType);
        }
        String materialRenderType = rewardMonitorInfo.materialRenderType;
        if (materialRenderType != null && !materialRenderType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 81), rewardMonitorInfo.materialRenderType);
        }
        if (rewardMonitorInfo.operationType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 6), rewardMonitorInfo.operationType);
        }
        if (rewardMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 143), rewardMonitorInfo.tkRenderType);
        }
        String callbackType = rewardMonitorInfo.callbackType;
        if (callbackType != null && !callbackType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 199), rewardMonitorInfo.callbackType);
        }
        // Booleans are written only when true. A false value is left out, and optBoolean restores
        // it as false on reading.
        if (rewardMonitorInfo.enableRewardLayoutOptimise) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 166), rewardMonitorInfo.enableRewardLayoutOptimise);
        }
        if (rewardMonitorInfo.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 163), rewardMonitorInfo.enableFullscreenLayoutOptimise);
        }
        if (rewardMonitorInfo.rewardTaskType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 31), rewardMonitorInfo.rewardTaskType);
        }
        if (rewardMonitorInfo.fraudVerifyType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 118), rewardMonitorInfo.fraudVerifyType);
        }
        if (rewardMonitorInfo.fraudVerifyCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 169), rewardMonitorInfo.fraudVerifyCode);
        }
        String interceptReason = rewardMonitorInfo.interceptReason;
        if (interceptReason != null && !interceptReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 243), rewardMonitorInfo.interceptReason);
        }
        // Returns the same object it filled, so a caller that passed its own object may ignore the
        // return value.
        return json;
    }
}
