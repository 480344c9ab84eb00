/*
 * Serializes a VideoLoadResult to and from JSON; it is a load outcome with a code, message, video
 * URL, ids, load time, cache key and load type. The parse side fills every field from a
 * JSONObject, mapping missing numbers to 0 and missing or null text to an empty string. The write
 * side emits only the fields not at those defaults. A null object is ignored when parsing and
 * replaced by a new one when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.components.core.video.monitor.report.VideoLoadResult;
import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

import org.json.JSONObject;

/**
 * Reads and writes {@link VideoLoadResult} from and to JSON.
 */
public final class VideoResultConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException unless the model is a VideoLoadResult.
        parseVideoResult((VideoLoadResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toVideoResultJson((VideoLoadResult) model, json);
    }

    private static void parseVideoResult(VideoLoadResult videoLoadResult, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric code reads as 0, which toJson later treats as absent.
        videoLoadResult.code = json.optInt(GfKj.oooO000(new byte[]{}, 83));
        videoLoadResult.msg = json.optString(oooO000.oooO000(new byte[]{}, 111));
        // Both a JSON null and the literal text null end up as an empty message.
        if (JSONObject.NULL.toString().equals(videoLoadResult.msg)) {
            videoLoadResult.msg = "";
        }
        videoLoadResult.videoUrl = json.optString(oooO000.oooO000(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(videoLoadResult.videoUrl)) {
            videoLoadResult.videoUrl = "";
        }
        // llsid, creativeId and loadTime are read as longs, so values past the int range are kept.
        videoLoadResult.llsid = json.optLong(GfKj.oooO000(new byte[]{}, 145));
        videoLoadResult.creativeId = json.optLong(oooO000.oooO000(new byte[]{}, 79));
        videoLoadResult.loadTime = json.optLong(oooO000.oooO000(new byte[]{}, 180));
        videoLoadResult.cacheKey = json.optString(oooO000.oooO000(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(videoLoadResult.cacheKey)) {
            videoLoadResult.cacheKey = "";
        }
        videoLoadResult.loadType = json.optInt(GfKj.oooO000(new byte[]{}, 115));
    }

    private static JSONObject toVideoResultJson(VideoLoadResult videoLoadResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A code of 0 is skipped, so parsing the output of this method gives 0 back for it.
        if (videoLoadResult.code != 0) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 137), videoLoadResult.code);
        }
        String msg = videoLoadResult.msg;
        if (msg != null && !msg.equals("")) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 167), videoLoadResult.msg);
        }
        String videoUrl = videoLoadResult.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 15), videoLoadResult.videoUrl);
        }
        if (videoLoadResult.llsid != 0) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 74), videoLoadResult.llsid);
        }
        if (videoLoadResult.creativeId != 0) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 96), videoLoadResult.creativeId);
        }
        if (videoLoadResult.loadTime != 0) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 41), videoLoadResult.loadTime);
        }
        String cacheKey = videoLoadResult.cacheKey;
        // cacheKey, like msg and videoUrl, is dropped when null or empty.
        if (cacheKey != null && !cacheKey.equals("")) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 195), videoLoadResult.cacheKey);
        }
        if (videoLoadResult.loadType != 0) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 244), videoLoadResult.loadType);
        }
        return json;
    }
}
