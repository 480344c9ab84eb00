/*
 * Converts the one string payload of a JS handler parameter to and from a JSONObject. parseJson
 * and toJson cast the model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsDataHandler.JsHandlerParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class JsParamConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((JsHandlerParam) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((JsHandlerParam) model, jsonObject);
    }

    private static void parseFields(JsHandlerParam targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString yields "" for a missing key and the text "null" for a JSON null, and the check
        // below turns the "null" case into "" as well.
        targetObject.data = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(targetObject.data)) {
            targetObject.data = "";
        }
    }

    private static JSONObject writeFields(JsHandlerParam targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null or empty data adds nothing, so the returned object may be the caller's object
        // unchanged or a newly created empty one.
        if (targetObject.data != null && !targetObject.data.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 125), targetObject.data);
        }
        return jsonObject;
    }
}
