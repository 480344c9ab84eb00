/*
 * Converts a JsTaskStatus between JSON and its two integer fields, id and status. Parsing reads
 * both with optInt, so a missing key gives 0, and a null source leaves the model unchanged.
 * Writing omits either field when it is 0 and returns the caller's JSON object, or a new one when
 * null was passed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TaskStatusHandler.JsTaskStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.strings.runtime.DecryptUtil;

import org.json.JSONObject;

/**
 * Reads and writes {@link JsTaskStatus} fields from and to JSON; the keys are decoded at runtime.
 */
public final class JsTaskStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jSONObject) {
        JsTaskStatus jsTaskStatus = (JsTaskStatus) obj;
        if (jSONObject == null) {
            return;
        }
        // The cast above throws ClassCastException for any model other than JsTaskStatus, even
        // though parsing stops at a null source.
        jsTaskStatus.id = jSONObject.optInt(StringDecoder.decode(new byte[0], 2));
        jsTaskStatus.status = jSONObject.optInt(StringDecoder.decode(new byte[0], 145));
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
        JsTaskStatus jsTaskStatus = (JsTaskStatus) obj;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An id or status of 0 is treated as unset, so a status whose real value is 0 leaves no
        // key in the output.
        if (jsTaskStatus.id != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 80), jsTaskStatus.id);
        }
        if (jsTaskStatus.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 128), jsTaskStatus.status);
        }
        return jSONObject;
    }
}
