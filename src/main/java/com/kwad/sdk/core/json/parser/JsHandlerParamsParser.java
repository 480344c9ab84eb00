/*
 * Maps JsonValueHandler.JsonValueParams to and from a JSONObject holding its single string
 * payload. The two interface methods cast the model and call static helpers that keep no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class JsHandlerParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseParams((com.kwad.components.core.webview.jshandler.tools.JsonValueHandler.JsonValueParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildParamsJson((com.kwad.components.core.webview.jshandler.tools.JsonValueHandler.JsonValueParams) jsonModel, jsonObject);
    }

    private static void parseParams(com.kwad.components.core.webview.jshandler.tools.JsonValueHandler.JsonValueParams jsonValueParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key gives "". JSON null gives the text "null", which the next check turns into
        // "". A null object leaves payload unchanged.
        jsonValueParams.payload = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(jsonValueParams.payload)) {
            jsonValueParams.payload = "";
        }
    }

    private static JSONObject buildParamsJson(com.kwad.components.core.webview.jshandler.tools.JsonValueHandler.JsonValueParams jsonValueParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String payload = jsonValueParams.payload;
        // The payload is written only when non-null and non-empty, so a model with payload ""
        // serializes to an object without that key.
        if (payload != null && !payload.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 74), jsonValueParams.payload);
        }
        return jsonObject;
    }
}
