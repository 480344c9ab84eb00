/*
 * Copies the int code of a ResultCodeHandler.CodeParam between the model and a JSONObject:
 * parseJson reads it and toJson writes it, each casting the generic JsonModel and handing it to a
 * private static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ResultCodeHandler.CodeParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class CodeParamParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if a model of another type is passed in.
        parseInfo((CodeParam) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((CodeParam) model, json);
    }

    private static void parseInfo(CodeParam codeParam, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value is not numeric.
        codeParam.code = json.optInt(StringDecoder.decode(new byte[]{}, 114));
    }

    private static JSONObject buildJson(CodeParam codeParam, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int code = codeParam.code;
        // A code of 0 is not written, so an all-default model gives back the object unchanged.
        if (code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 25), code);
        }
        return json;
    }
}
