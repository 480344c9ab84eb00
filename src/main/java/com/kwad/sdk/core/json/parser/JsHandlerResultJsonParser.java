/*
 * Converts a JsHandlerAction.ResultData to and from a JSONObject through its four public fields,
 * for the JsonParser interface. The public parseJson and toJson cast the model and pass it to a
 * private static helper of the same shape. Reading fills every field through the opt* getters, so
 * a missing key leaves 0 or false. Writing skips any field still at that default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsHandlerAction;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class JsHandlerResultJsonParser implements JsonParser {
    private static void parseFromJson(JsHandlerAction.ResultData resultData, JSONObject jsonObject) {
        // A null object leaves every field of resultData as it was instead of resetting it to a
        // default.
        if (jsonObject == null) {
            return;
        }
        resultData.errorCode = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[0], 121));
        resultData.intValue = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[0], 125));
        resultData.longValue = jsonObject.optLong(StringDecoder.decode(new byte[0], 132));
        resultData.boolValue = jsonObject.optBoolean(StringDecoder.decode(new byte[0], 47));
    }

    private static JSONObject toJson(JsHandlerAction.ResultData resultData, JSONObject jsonObject) {
        if (jsonObject == null) {
            // With no target object a new one is made; otherwise the fields are added to the
            // caller's object, and that same object is returned.
            jsonObject = new JSONObject();
        }
        int errorCode = resultData.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 78), errorCode);
        }
        int intValue = resultData.intValue;
        if (intValue != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 4), intValue);
        }
        long longValue = resultData.longValue;
        if (longValue != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 86), longValue);
        }
        boolean boolValue = resultData.boolValue;
        if (boolValue) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 115), boolValue);
            return jsonObject;
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((JsHandlerAction.ResultData) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((JsHandlerAction.ResultData) model, jsonObject);
    }
}
