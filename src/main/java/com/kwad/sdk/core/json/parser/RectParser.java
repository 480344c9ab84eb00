/*
 * Converts JsBridgeExtra's position and size between its fields and a JSONObject. Position values
 * are doubles and size values are ints. The interface methods cast the model to JsBridgeExtra and
 * delegate to stateless helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.data.JsBridgeExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RectParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseRect((JsBridgeExtra) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildRectJson((JsBridgeExtra) jsonModel, jsonObject);
    }

    private static void parseRect(JsBridgeExtra jsBridgeExtra, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble returns NaN, not 0, for a missing or non-numeric key.
        jsBridgeExtra.x = jsonObject.optDouble(StringDecryptKt.decrypt2(new byte[]{}, 185));
        jsBridgeExtra.y = jsonObject.optDouble(StringDecryptKt.decrypt2(new byte[]{}, 185));
        // optInt truncates a fractional value, so 12.7 becomes 12. A missing key gives 0.
        jsBridgeExtra.width = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 11));
        jsBridgeExtra.height = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 68));
    }

    private static JSONObject buildRectJson(JsBridgeExtra jsBridgeExtra, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A coordinate is written only when it differs from 0.0. Because NaN compares unequal to
        // 0.0, an x or y left as NaN by parseRect is still passed to putValue. Width and height
        // likewise skip 0.
        double x = jsBridgeExtra.x;
        if (x != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{22}, 39), x);
        }
        double y = jsBridgeExtra.y;
        if (y != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 208), y);
        }
        int width = jsBridgeExtra.width;
        if (width != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 148), width);
        }
        int height = jsBridgeExtra.height;
        if (height != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 147), height);
        }
        return jsonObject;
    }
}
