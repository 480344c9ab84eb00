/*
 * Maps a feed web view monitoring record (event, url, scene id, duration and time type) to and
 * from a JSONObject. parseJson and toJson cast the model and hand off to parseFields and
 * writeFields. Strings are normalised so that a JSON null becomes "". The writer skips empty
 * strings and zero numbers, so an omitted key reads back as the same default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class FeedWebViewInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model other than FeedWebViewInfo.
        parseFields((FeedWebViewInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((FeedWebViewInfo) model, jsonObject);
    }

    private static void parseFields(FeedWebViewInfo targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns "" for a missing key, and the check below handles the "null" text that
        // optString produces for a JSON null.
        targetObject.event = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(targetObject.event)) {
            targetObject.event = "";
        }
        targetObject.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(targetObject.url)) {
            targetObject.url = "";
        }
        targetObject.sceneId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(targetObject.sceneId)) {
            targetObject.sceneId = "";
        }
        // durationMs is read as a long, so values beyond int range are kept, and a missing key
        // gives 0.
        targetObject.durationMs = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 95));
        targetObject.timeType = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 255));
    }

    /**
     * A null argument makes this method allocate a new object, while a non-null one is filled in
     * place and returned.
     */
    private static JSONObject writeFields(FeedWebViewInfo targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (targetObject.event != null && !targetObject.event.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 17), targetObject.event);
        }
        if (targetObject.url != null && !targetObject.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 211), targetObject.url);
        }
        if (targetObject.sceneId != null && !targetObject.sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 209), targetObject.sceneId);
        }
        // For example, durationMs 0 and timeType 0 both produce no entries, and parsing that
        // output gives 0 again.
        if (targetObject.durationMs != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 128), targetObject.durationMs);
        }
        if (targetObject.timeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 85), targetObject.timeType);
        }
        return jsonObject;
    }
}
