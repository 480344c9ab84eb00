/*
 * Converts an AdLogDetail to and from a JSONObject. parseJson casts the model and reads status,
 * url, code, sourceType and retryCount with org.json opt getters. toJson writes those fields into
 * a supplied or new object. Keys come at runtime from StringDecoder.decode or
 * StringDecryptKt.decrypt2, and either entry point throws ClassCastException when given another
 * JsonModel type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.report.AdLogDetail;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/** 广告上报 - 上报明细 JSON Holder */
public final class AdLogDetailHolder implements JsonParser {

    @Override
    public void parseJson(JsonModel model, JSONObject json) {
        parseDetailFields((AdLogDetail) model, json);
    }

    @Override
    public JSONObject toJson(JsonModel model, JSONObject json) {
        return buildDetailJson((AdLogDetail) model, json);
    }

    private static void parseDetailFields(AdLogDetail object, JSONObject json) {
        // A null source returns at once and leaves every field of the model as it was.
        if (json == null) return;
        object.status = json.optInt(StringDecryptKt.decrypt2(new byte[] {}, 24));
        object.url = json.optString(StringDecoder.decode(new byte[] {}, 205));
        // optString returns the text "null" for a JSON null, and this line maps it back to an
        // empty string, so {key: null} reads as "".
        if (JSONObject.NULL.toString().equals(object.url)) object.url = "";
        object.code = json.optInt(StringDecryptKt.decrypt2(new byte[] {}, 74));
        // The fallback is parsed from decoded text by the Integer constructor on every call, even
        // when the key exists, and throws NumberFormatException if that text is not a decimal
        // integer.
        object.sourceType = json.optInt(StringDecoder.decode(new byte[] {}, 202), new Integer(StringDecoder.decode(new byte[] {}, 181)).intValue());
        object.retryCount = json.optInt(StringDecryptKt.decrypt2(new byte[] {}, 68), new Integer(StringDecoder.decode(new byte[] {}, 143)).intValue());
    }

    private static JSONObject buildDetailJson(AdLogDetail object, JSONObject json) {
        // Without a target object a fresh one is made; otherwise the fields are added to the
        // caller's object, which is then returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (object.status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[] {}, 49), object.status);
        }
        if (object.url != null && !object.url.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[] {}, 224), object.url);
        }
        if (object.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 218), object.code);
        }
        // sourceType and retryCount are written even when zero, unlike status, url and code, which
        // are skipped when 0 or empty.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 42), object.sourceType);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 8), object.retryCount);
        return json;
    }
}
