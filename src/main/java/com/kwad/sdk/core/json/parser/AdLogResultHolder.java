/*
 * Converts an AdLogResult to and from a JSONObject. parseJson casts the model and reads nine
 * fields with opt getters that have no explicit fallback, so a missing key yields 0, 0L, false or
 * an empty string. toJson writes each field only when it differs from that same default, so fields
 * left at their default add no key. Keys come from StringDecoder.decode or
 * StringDecryptKt.decrypt2 at runtime.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.report.AdLogResult;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/** 广告上报 - 上报结果 JSON Holder */
public final class AdLogResultHolder implements JsonParser {

    @Override
    public void parseJson(JsonModel model, JSONObject json) {
        parseResultFields((AdLogResult) model, json);
    }

    @Override
    public JSONObject toJson(JsonModel model, JSONObject json) {
        return buildResultJson((AdLogResult) model, json);
    }

    private static void parseResultFields(AdLogResult object, JSONObject json) {
        // A null source returns at once and leaves the model untouched.
        if (json == null) return;
        object.status = json.optInt(StringDecryptKt.decrypt2(new byte[] {}, 32));
        object.code = json.optInt(StringDecryptKt.decrypt2(new byte[] {}, 105));
        object.retryCount = json.optInt(StringDecryptKt.decrypt2(new byte[] {}, 120));
        object.httpCode = json.optInt(StringDecoder.decode(new byte[] {}, 150));
        object.message = json.optString(StringDecoder.decode(new byte[] {}, 108));
        // optString returns the text "null" for a JSON null, and this line turns it into "", so
        // toJson later treats a null message as absent.
        if (JSONObject.NULL.toString().equals(object.message)) object.message = "";
        object.responseType = json.optInt(StringDecryptKt.decrypt2(new byte[] {}, 26));
        object.triggerType = json.optInt(StringDecoder.decode(new byte[] {}, 125));
        // timestamp is read as a long, so values above 2147483647 keep full precision instead of
        // being cut to int range.
        object.timestamp = json.optLong(StringDecryptKt.decrypt2(new byte[] {}, 128));
        object.success = json.optBoolean(StringDecoder.decode(new byte[] {}, 17));
    }

    private static JSONObject buildResultJson(AdLogResult object, JSONObject json) {
        // Writes into the caller's object when one is given and returns it; otherwise a new object
        // is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Every field below is guarded by a default check, so for example status 0 with code 404
        // writes only the code entry.
        if (object.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 0), object.status);
        }
        if (object.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 40), object.code);
        }
        if (object.retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 68), object.retryCount);
        }
        if (object.httpCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 120), object.httpCode);
        }
        if (object.message != null && !object.message.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[] {}, 53), object.message);
        }
        if (object.responseType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 125), object.responseType);
        }
        if (object.triggerType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[] {}, 191), object.triggerType);
        }
        if (object.timestamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 56), object.timestamp);
        }
        // success is written only when true, so a false result and a missing flag serialize the
        // same way.
        if (object.success) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 218), object.success);
        }
        return json;
    }
}
