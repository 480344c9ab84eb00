/*
 * Converts a PhotoInfo.VideoInfo to and from JSON; the model holds three strings, a duration,
 * three integer sizes and four ratios. Parsing reads each field with org.json's opt getters, which
 * supply a default when a key is missing. Writing skips fields that are at their default, except
 * the width and height ratios, which are always written. Both directions accept a null object:
 * parsing then does nothing, and writing creates a new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

import org.json.JSONObject;

/**
 * Reads and writes {@link PhotoInfo.VideoInfo} from and to JSON.
 */
public final class VideoInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseVideoInfo((PhotoInfo.VideoInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toVideoInfoJson((PhotoInfo.VideoInfo) model, json);
    }

    private static void parseVideoInfo(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields the text "null" for a JSON null; store an empty string instead
        videoInfo.videoUrl = json.optString(oooO000.oooO000(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.manifest = json.optString(GfKj.oooO000(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
            videoInfo.manifest = "";
        }
        videoInfo.firstFrame = json.optString(oooO000.oooO000(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
            videoInfo.firstFrame = "";
        }
        // duration is read as a long, and size, width and height are read as ints; missing or
        // unparsable values become 0.
        videoInfo.duration = json.optLong(oooO000.oooO000(new byte[]{}, 120));
        videoInfo.size = json.optInt(oooO000.oooO000(new byte[]{}, 34));
        videoInfo.width = json.optInt(oooO000.oooO000(new byte[]{}, 136));
        videoInfo.height = json.optInt(GfKj.oooO000(new byte[]{}, 96));
        // optDouble without a fallback returns NaN for a missing key, so leftRatio and topRatio
        // become NaN rather than 0 when absent.
        videoInfo.leftRatio = json.optDouble(oooO000.oooO000(new byte[]{}, 228));
        videoInfo.topRatio = json.optDouble(GfKj.oooO000(new byte[]{}, 249));
        // These two ratios take their fallback from a string that the helper call returns, parsed
        // with the Double constructor, which throws NumberFormatException if that string is not a
        // number.
        videoInfo.widthRatio = json.optDouble(GfKj.oooO000(new byte[]{}, 218), new Double(GfKj.oooO000(new byte[]{}, 25)).doubleValue());
        videoInfo.heightRatio = json.optDouble(GfKj.oooO000(new byte[]{}, 72), new Double(oooO000.oooO000(new byte[]{}, 42)).doubleValue());
    }

    private static JSONObject toVideoInfoJson(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String videoUrl = videoInfo.videoUrl;
        // Null and empty strings are both left out; the parse side turns an absent key back into
        // an empty string.
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 53), videoInfo.videoUrl);
        }
        String manifest = videoInfo.manifest;
        if (manifest != null && !manifest.equals("")) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 152), videoInfo.manifest);
        }
        String firstFrame = videoInfo.firstFrame;
        if (firstFrame != null && !firstFrame.equals("")) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 90), videoInfo.firstFrame);
        }
        if (videoInfo.duration != 0) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 130), videoInfo.duration);
        }
        if (videoInfo.size != 0) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 142), videoInfo.size);
        }
        if (videoInfo.width != 0) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 229), videoInfo.width);
        }
        if (videoInfo.height != 0) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 199), videoInfo.height);
        }
        // The check skips only an exact 0.0; a NaN read from a missing key compares unequal and so
        // is passed to putValue.
        if (videoInfo.leftRatio != 0.0d) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 204), videoInfo.leftRatio);
        }
        if (videoInfo.topRatio != 0.0d) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 65), videoInfo.topRatio);
        }
        // widthRatio and heightRatio are written with no check, so they appear in every object
        // this method returns, even at 0.
        JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 236), videoInfo.widthRatio);
        JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 80), videoInfo.heightRatio);
        return json;
    }
}
