/*
 * Moves a VideoPlayStats record between the model and JSON; the record holds timing values, a play
 * state, identifiers, a video URL, a page tag, an ad style and a mode. parseJson overwrites every
 * field from the object, using 0 for absent numbers and an empty string for absent or null text.
 * toJson writes only non-default fields, so a record round-trips through JSON with its zero and
 * empty values left out. Keys are produced by a helper call at each read or write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.components.core.video.monitor.report.VideoPlayStats;
import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

import org.json.JSONObject;

/**
 * Reads and writes {@link VideoPlayStats} from and to JSON.
 */
public final class VideoPlayStatsConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model of another type makes this cast throw ClassCastException.
        parseVideoPlayStats((VideoPlayStats) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toVideoPlayStatsJson((VideoPlayStats) model, json);
    }

    private static void parseVideoPlayStats(VideoPlayStats videoPlayStats, JSONObject json) {
        // With no object there is nothing to read, and the record keeps whatever values it had.
        if (json == null) {
            return;
        }
        // The four time fields, llsid, creativeId and sessionTime are longs; optLong returns 0 for
        // a missing key or a value it cannot convert.
        videoPlayStats.startTime = json.optLong(oooO000.oooO000(new byte[]{}, 6));
        videoPlayStats.endTime = json.optLong(oooO000.oooO000(new byte[]{}, 183));
        videoPlayStats.playedTime = json.optLong(oooO000.oooO000(new byte[]{}, 208));
        videoPlayStats.videoDuration = json.optLong(oooO000.oooO000(new byte[]{}, 121));
        videoPlayStats.playState = json.optInt(oooO000.oooO000(new byte[]{}, 100));
        videoPlayStats.videoUrl = json.optString(oooO000.oooO000(new byte[]{}, 145));
        // The text null, which optString gives for a JSON null, is replaced by an empty string,
        // matching what an absent key yields.
        if (JSONObject.NULL.toString().equals(videoPlayStats.videoUrl)) {
            videoPlayStats.videoUrl = "";
        }
        videoPlayStats.llsid = json.optLong(GfKj.oooO000(new byte[]{}, 5));
        videoPlayStats.creativeId = json.optLong(GfKj.oooO000(new byte[]{}, 191));
        videoPlayStats.sessionTime = json.optLong(oooO000.oooO000(new byte[]{}, 151));
        videoPlayStats.pageTag = json.optString(GfKj.oooO000(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(videoPlayStats.pageTag)) {
            videoPlayStats.pageTag = "";
        }
        videoPlayStats.adStyle = json.optInt(oooO000.oooO000(new byte[]{}, 95));
        videoPlayStats.mode = json.optInt(GfKj.oooO000(new byte[]{}, 49));
    }

    private static JSONObject toVideoPlayStatsJson(VideoPlayStats videoPlayStats, JSONObject json) {
        // A caller may pass an existing object to extend; otherwise a new one is built and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Each numeric field is written only when nonzero; for example, a startTime of 0 adds no
        // entry at all.
        if (videoPlayStats.startTime != 0) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 205), videoPlayStats.startTime);
        }
        if (videoPlayStats.endTime != 0) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 22), videoPlayStats.endTime);
        }
        if (videoPlayStats.playedTime != 0) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 120), videoPlayStats.playedTime);
        }
        if (videoPlayStats.videoDuration != 0) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 20), videoPlayStats.videoDuration);
        }
        if (videoPlayStats.playState != 0) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 6), videoPlayStats.playState);
        }
        String videoUrl = videoPlayStats.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 163), videoPlayStats.videoUrl);
        }
        if (videoPlayStats.llsid != 0) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 84), videoPlayStats.llsid);
        }
        if (videoPlayStats.creativeId != 0) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 153), videoPlayStats.creativeId);
        }
        if (videoPlayStats.sessionTime != 0) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 27), videoPlayStats.sessionTime);
        }
        String pageTag = videoPlayStats.pageTag;
        // pageTag is written only when it is non-null and non-empty, like videoUrl above.
        if (pageTag != null && !pageTag.equals("")) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 188), videoPlayStats.pageTag);
        }
        if (videoPlayStats.adStyle != 0) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 10), videoPlayStats.adStyle);
        }
        if (videoPlayStats.mode != 0) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 179), videoPlayStats.mode);
        }
        return json;
    }
}
