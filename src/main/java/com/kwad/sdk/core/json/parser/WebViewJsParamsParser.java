/*
 * Serialises JsHandlerParams, made up of a flag, a message, a numeric code and a nested
 * JsBridgeParams, to and from JSON. Reading uses the opt defaults (false, "", 0) and builds a new
 * nested JsBridgeParams each time. Writing omits any field still at its default, so defaults
 * round-trip as absent keys. Both public methods cast the incoming model and throw
 * ClassCastException for another type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsResultHandler.JsHandlerParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.data.JsBridgeParams;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewJsParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readJsParams((JsHandlerParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeJsParams((JsHandlerParams) jsonModel, jSONObject);
    }

    private static void readJsParams(JsHandlerParams jsHandlerParams, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optBoolean yields false for a missing key or for a value it cannot read as a
            // boolean.
            jsHandlerParams.enabled = jSONObject.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 98));
            jsHandlerParams.message = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 33));
            // Turns a JSON null, which optString returns as the text "null", into an empty string.
            if (JSONObject.NULL.toString().equals(jsHandlerParams.message)) {
                jsHandlerParams.message = "";
            }
            jsHandlerParams.code = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 2));
            jsHandlerParams.jsParams = new JsBridgeParams();
            jsHandlerParams.jsParams.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 254)));
        }
    }

    private static JSONObject writeJsParams(JsHandlerParams jsHandlerParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written. False is the default and is left out.
        if (jsHandlerParams.enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 14), jsHandlerParams.enabled);
        }
        if (jsHandlerParams.message != null && !jsHandlerParams.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 207), jsHandlerParams.message);
        }
        if (jsHandlerParams.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 200), jsHandlerParams.code);
        }
        // The nested params are written with no null check in this method.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 104), jsHandlerParams.jsParams);
        return jSONObject;
    }
}
