/*
 * Serializes an InterstitialReportInfo record to and from a JSONObject. It covers status and type
 * codes, load, render, download and video timings, download size, creative id, video URL, A/B
 * params, action and click types, and a visible percentage. parseInfo reads each field with the
 * opt getter matching its Java type, so absent keys fall back to 0, "" or NaN instead of throwing.
 * buildJson writes only fields holding a non-default value. Each key comes from a
 * StringDecoder.decode or StringDecryptKt.decrypt call made at the point of use. For every field,
 * the read key and the write key come from calls with different arguments.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class InterstitialReportInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model that is not an InterstitialReportInfo.
        parseInfo((InterstitialReportInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((InterstitialReportInfo) model, json);
    }

    private static void parseInfo(InterstitialReportInfo interstitialReportInfo, JSONObject json) {
        // A null object leaves the report untouched rather than resetting its fields.
        if (json == null) {
            return;
        }
        // optInt returns 0 for a missing key or a value it cannot convert, so an absent status
        // reads as 0.
        interstitialReportInfo.status = json.optInt(StringDecoder.decode(new byte[]{}, 227));
        interstitialReportInfo.type = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 233));
        // Durations, sizes and the creative id are longs read with optLong, which also defaults to
        // 0.
        interstitialReportInfo.loadDataTime = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 24));
        interstitialReportInfo.renderDuration = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 182));
        interstitialReportInfo.renderType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 179));
        interstitialReportInfo.expectedRenderType = json.optInt(StringDecoder.decode(new byte[]{}, 23));
        interstitialReportInfo.materialType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 154));
        interstitialReportInfo.downloadDuration = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 96));
        interstitialReportInfo.downloadType = json.optInt(StringDecoder.decode(new byte[]{}, 230));
        interstitialReportInfo.downloadSize = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 136));
        interstitialReportInfo.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 35));
        // If optString yields the text "null", as it can for a JSON null, it is replaced with ""
        // so videoUrl never holds that word.
        interstitialReportInfo.videoUrl = json.optString(StringDecoder.decode(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = json.optLong(StringDecoder.decode(new byte[]{}, 201));
        interstitialReportInfo.playStartedDuration = json.optLong(StringDecoder.decode(new byte[]{}, 204));
        // abParams gets the same "null"-to-empty normalization as videoUrl.
        interstitialReportInfo.abParams = json.optString(StringDecoder.decode(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        // These four type fields are longs here, unlike status, type, renderType and the other int
        // codes above, so they are read with optLong.
        interstitialReportInfo.actionType = json.optLong(StringDecoder.decode(new byte[]{}, 190));
        interstitialReportInfo.callbackType = json.optLong(StringDecoder.decode(new byte[]{}, 93));
        interstitialReportInfo.clickSceneType = json.optLong(StringDecoder.decode(new byte[]{}, 18));
        interstitialReportInfo.itemClickType = json.optLong(StringDecoder.decode(new byte[]{}, 150));
        // A missing or non-numeric visiblePercent becomes NaN, not 0.
        interstitialReportInfo.visiblePercent = json.optDouble(StringDecoder.decode(new byte[]{}, 56));
    }

    private static JSONObject buildJson(InterstitialReportInfo interstitialReportInfo, JSONObject json) {
        // A null argument gets a new object; otherwise keys are added to the caller's object in
        // place.
        if (json == null) {
            json = new JSONObject();
        }
        int status = interstitialReportInfo.status;
        // Every field below is guarded by a comparison with its default: 0 for int and long, 0.0
        // for double, null or "" for strings. A field left at its default adds no key, so a
        // freshly constructed report serializes to an empty object.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 145), status);
        }
        int type = interstitialReportInfo.type;
        if (type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 44), type);
        }
        long loadDataTime = interstitialReportInfo.loadDataTime;
        if (loadDataTime != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 178), loadDataTime);
        }
        long renderDuration = interstitialReportInfo.renderDuration;
        if (renderDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 179), renderDuration);
        }
        int renderType = interstitialReportInfo.renderType;
        if (renderType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 209), renderType);
        }
        int expectedRenderType = interstitialReportInfo.expectedRenderType;
        if (expectedRenderType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 177), expectedRenderType);
        }
        int materialType = interstitialReportInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 82), materialType);
        }
        long downloadDuration = interstitialReportInfo.downloadDuration;
        if (downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 147), downloadDuration);
        }
        int downloadType = interstitialReportInfo.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 40), downloadType);
        }
        long downloadSize = interstitialReportInfo.downloadSize;
        if (downloadSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 62), downloadSize);
        }
        long creativeId = interstitialReportInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 131), creativeId);
        }
        String videoUrl = interstitialReportInfo.videoUrl;
        // The null test comes first so equals is never called on a null videoUrl.
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 82), interstitialReportInfo.videoUrl);
        }
        long videoDuration = interstitialReportInfo.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 227), videoDuration);
        }
        long playStartedDuration = interstitialReportInfo.playStartedDuration;
        if (playStartedDuration != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 244), playStartedDuration);
        }
        String abParams = interstitialReportInfo.abParams;
        if (abParams != null && !abParams.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 111), interstitialReportInfo.abParams);
        }
        long actionType = interstitialReportInfo.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 234), actionType);
        }
        long callbackType = interstitialReportInfo.callbackType;
        if (callbackType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 124), callbackType);
        }
        long clickSceneType = interstitialReportInfo.clickSceneType;
        if (clickSceneType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 137), clickSceneType);
        }
        long itemClickType = interstitialReportInfo.itemClickType;
        if (itemClickType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 113), itemClickType);
        }
        double visiblePercent = interstitialReportInfo.visiblePercent;
        // A NaN visiblePercent is unequal to 0.0, so it is handed to putValue rather than skipped.
        if (visiblePercent != 0.0d) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 202), visiblePercent);
        }
        // The returned object is the argument itself when one was given, so callers may ignore the
        // return value in that case.
        return json;
    }
}
