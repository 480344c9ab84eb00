/*
 * Maps a web card's video position between a JSONObject and
 * WebCardVideoPositionHandler.VideoPosition. The position has four double ratio fields and five
 * int fields for margins, size and corner radius. parseJson and toJson cast the model and delegate
 * to readPosition and writePosition, which handle the fields in the same order. Reading assigns
 * every field, while writing leaves out fields whose value is zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class VideoPositionConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel position, JSONObject json) {
        readPosition((WebCardVideoPositionHandler.VideoPosition) position, json);
    }

    @Override
    public final JSONObject toJson(JsonModel position, JSONObject json) {
        return writePosition((WebCardVideoPositionHandler.VideoPosition) position, json);
    }

    private static void readPosition(WebCardVideoPositionHandler.VideoPosition position, JSONObject json) {
        // With null JSON nothing is read, and the previous values remain.
        if (json == null) {
            return;
        }
        // optDouble returns NaN for a missing or non-numeric key, so an absent ratio reads as NaN
        // rather than 0.
        position.leftMarginRation = json.optDouble(StringDecryptKt.decrypt2(new byte[]{}, 236));
        position.topMarginRation = json.optDouble(StringDecoder.decode(new byte[]{}, 167));
        position.widthRation = json.optDouble(StringDecryptKt.decrypt2(new byte[]{}, 75));
        position.heightWidthRation = json.optDouble(StringDecoder.decode(new byte[]{}, 154));
        // optInt gives 0 for a missing key. A fractional JSON number is truncated toward zero, so
        // 12.7 becomes 12 and -3.9 becomes -3.
        position.leftMargin = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 176));
        position.topMargin = json.optInt(StringDecoder.decode(new byte[]{}, 111));
        position.width = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 77));
        position.height = json.optInt(StringDecoder.decode(new byte[]{}, 11));
        position.borderRadius = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 22));
    }

    private static JSONObject writePosition(WebCardVideoPositionHandler.VideoPosition position, JSONObject json) {
        // A null target is replaced by a new object, and the filled object is returned either way.
        if (json == null) {
            json = new JSONObject();
        }
        // NaN != 0 is true, so a ratio that readPosition set to NaN is not skipped and goes to
        // putValue. Only 0.0 or -0.0 is omitted.
        if (position.leftMarginRation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 222), position.leftMarginRation);
        }
        if (position.topMarginRation != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 185), position.topMarginRation);
        }
        if (position.widthRation != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 244), position.widthRation);
        }
        if (position.heightWidthRation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 129), position.heightWidthRation);
        }
        // The int fields follow the same rule: 0 is omitted, while negative margins or sizes are
        // still written.
        if (position.leftMargin != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 238), position.leftMargin);
        }
        if (position.topMargin != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 202), position.topMargin);
        }
        if (position.width != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 245), position.width);
        }
        if (position.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), position.height);
        }
        if (position.borderRadius != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 44), position.borderRadius);
        }
        return json;
    }
}
