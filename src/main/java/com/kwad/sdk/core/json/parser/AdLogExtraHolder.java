/*
 * Maps an AdLogConfig to and from a JSONObject. parseJson casts the model and fills enabled,
 * maxCount, intervalMillis, batchSize and debug. toJson writes those fields into the given object
 * or a new one, which it returns. Keys and numeric fallbacks are produced at runtime by the two
 * decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.request.AdLogConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/** 广告上报 - 辅助配置 JSON Holder */
public final class AdLogExtraHolder implements JsonParser {

    @Override
    public void parseJson(JsonModel model, JSONObject json) {
        parseExtraFields((AdLogConfig) model, json);
    }

    @Override
    public JSONObject toJson(JsonModel model, JSONObject json) {
        return buildExtraJson((AdLogConfig) model, json);
    }

    private static void parseExtraFields(AdLogConfig object, JSONObject json) {
        // A null source keeps the current field values.
        if (json == null) return;
        object.enabled = json.optBoolean(StringDecoder.decode(new byte[] {}, 137));
        // Each numeric fallback is built from decoded text through the Integer or Long
        // constructor, so text that is not a decimal number throws NumberFormatException during
        // parsing, even when the key is present.
        object.maxCount = json.optInt(StringDecoder.decode(new byte[] {}, 252), new Integer(StringDecryptKt.decrypt2(new byte[] {}, 233)).intValue());
        object.intervalMillis = json.optLong(StringDecoder.decode(new byte[] {}, 185), new Long(StringDecryptKt.decrypt2(new byte[] {}, 145)).longValue());
        object.batchSize = json.optInt(StringDecoder.decode(new byte[] {}, 33), new Integer(StringDecoder.decode(new byte[] {}, 164)).intValue());
        object.debug = json.optBoolean(StringDecryptKt.decrypt2(new byte[] {}, 200));
    }

    private static JSONObject buildExtraJson(AdLogConfig object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Booleans are written only when true, so a false enabled or debug adds no entry, while
        // the three numeric fields are always written, zero included.
        if (object.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 30), object.enabled);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 40), object.maxCount);
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[] {}, 80), object.intervalMillis);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 171), object.batchSize);
        if (object.debug) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[] {}, 171), object.debug);
        }
        return json;
    }
}
