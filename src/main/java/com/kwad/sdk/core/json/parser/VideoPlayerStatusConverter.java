/*
 * Converts a VideoPlayerStatus to and from JSON as a player type and a behavior value. The public
 * JsonParser methods cast the model and delegate to readStatus and writeStatus.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class VideoPlayerStatusConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel video, JSONObject json) {
        readStatus((VideoPlayerStatus) video, json);
    }

    @Override
    public final JSONObject toJson(JsonModel video, JSONObject json) {
        return writeStatus((VideoPlayerStatus) video, json);
    }

    private static void readStatus(VideoPlayerStatus status, JSONObject json) {
        // Null input does nothing, and the status keeps its current values.
        if (json == null) {
            return;
        }
        status.mVideoPlayerType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 247));
        // The fallback for a missing or non-numeric behavior key is an integer parsed from a
        // decoded string. It is built on every call, before the lookup happens.
        status.mVideoPlayerBehavior = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 31), new Integer(StringDecryptKt.decrypt2(new byte[]{}, 180)).intValue());
    }

    private static JSONObject writeStatus(VideoPlayerStatus status, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The type is written only when it is non-zero. The behavior is written unconditionally,
        // so a behavior of 0 still appears in the output.
        if (status.mVideoPlayerType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 31), status.mVideoPlayerType);
        }
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 185), status.mVideoPlayerBehavior);
        return json;
    }
}
