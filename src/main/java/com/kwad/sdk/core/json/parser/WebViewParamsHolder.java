/*
 * Converts a JsHandlerAction.JsActionParam to and from a JSONObject with three string fields:
 * sessionId, actionName and extra. parseJson reads each field with optString and normalizes it.
 * toJson writes only the fields that hold text, into the supplied object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsHandlerAction;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/** WebView - 参数 JSON Holder */
public final class WebViewParamsHolder implements JsonParser {

    @Override
    public void parseJson(JsonModel model, JSONObject json) {
        parseParamFields((JsHandlerAction.JsActionParam) model, json);
    }

    @Override
    public JSONObject toJson(JsonModel model, JSONObject json) {
        return buildParamJson((JsHandlerAction.JsActionParam) model, json);
    }

    private static void parseParamFields(JsHandlerAction.JsActionParam object, JSONObject json) {
        if (json == null) return;
        // optString gives "" for a missing key and "null" for a JSON null, and the check after
        // each read turns the latter into "", so both cases look the same.
        object.sessionId = json.optString(StringDecoder.decode(new byte[] {}, 195));
        if (JSONObject.NULL.toString().equals(object.sessionId)) object.sessionId = "";
        object.actionName = json.optString(StringDecryptKt.decrypt2(new byte[] {}, 98));
        if (JSONObject.NULL.toString().equals(object.actionName)) object.actionName = "";
        object.extra = json.optString(StringDecoder.decode(new byte[] {}, 16));
        if (JSONObject.NULL.toString().equals(object.extra)) object.extra = "";
    }

    private static JSONObject buildParamJson(JsHandlerAction.JsActionParam object, JSONObject json) {
        // A null target makes a new object; otherwise the caller's object is filled and returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are both left out, so sessionId "" with actionName "open" yields
        // an object holding only the actionName entry.
        if (object.sessionId != null && !object.sessionId.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[] {}, 100), object.sessionId);
        }
        if (object.actionName != null && !object.actionName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 76), object.actionName);
        }
        if (object.extra != null && !object.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 83), object.extra);
        }
        return json;
    }
}
