/*
 * Copies a JS page status, made of an integer status and an error message, between a JSONObject
 * and a JsPageStatusHandler.JsStatusInfo. Each public method casts the model and delegates to a
 * private static helper that reads or writes the two fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsPageStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads and writes the status and error message of a JS page status.
 */
public final class JsStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseStatus((JsPageStatusHandler.JsStatusInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toStatusJson((JsPageStatusHandler.JsStatusInfo) model, jSONObject);
    }

    private static void parseStatus(JsPageStatusHandler.JsStatusInfo jsStatusInfo, JSONObject jSONObject) {
        // A null object leaves both fields unchanged.
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not numeric.
        jsStatusInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 11));
        jsStatusInfo.errorMsg = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 111));
        // optString yields the text "null" for a JSON null
        if (JSONObject.NULL.toString().equals(jsStatusInfo.errorMsg)) {
            jsStatusInfo.errorMsg = "";
        }
    }

    private static JSONObject toStatusJson(JsPageStatusHandler.JsStatusInfo jsStatusInfo, JSONObject jSONObject) {
        // A passed-in object is filled in place and returned; null gets a new object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is omitted, since reading an absent key gives 0 anyway.
        if (jsStatusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 55), jsStatusInfo.status);
        }
        // A null or empty message is omitted; the reader turns an absent key into "".
        if (jsStatusInfo.errorMsg != null && !jsStatusInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 77), jsStatusInfo.errorMsg);
        }
        return jSONObject;
    }
}
