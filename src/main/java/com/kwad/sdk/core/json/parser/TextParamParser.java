/*
 * Copies the text string of a DownloadProgressHandler.TextParam between the model and a
 * JSONObject. The read side normalizes missing and null values to "", and the write side skips
 * null or empty text.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.TextParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TextParamParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model that is not a TextParam.
        parseInfo((TextParam) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((TextParam) model, json);
    }

    private static void parseInfo(TextParam textParam, JSONObject json) {
        if (json == null) {
            return;
        }
        // If optString yields the text "null", as it can for a JSON null, the check below makes it
        // "". An explicit null and a missing key then both leave text empty.
        textParam.text = json.optString(StringDecryptKt.decrypt(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(textParam.text)) {
            textParam.text = "";
        }
    }

    private static JSONObject buildJson(TextParam textParam, JSONObject json) {
        if (json == null) {
            // A null argument gets a new object; a supplied one is filled in place and returned.
            json = new JSONObject();
        }
        String text = textParam.text;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 15), textParam.text);
        }
        return json;
    }
}
