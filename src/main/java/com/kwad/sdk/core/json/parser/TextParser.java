/*
 * Converts TextCopyHandler.TextCopyParams' single text field to and from a JSONObject. Both
 * interface methods cast the model and call static helpers that hold no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.components.core.webview.jshandler.tools.TextCopyHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TextParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseText((TextCopyHandler.TextCopyParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildTextJson((TextCopyHandler.TextCopyParams) jsonModel, jsonObject);
    }

    private static void parseText(TextCopyHandler.TextCopyParams textCopyParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key gives "" and JSON null gives the text "null", which the next check also
        // turns into "", so both cases leave one empty value.
        textCopyParams.text = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(textCopyParams.text)) {
            textCopyParams.text = "";
        }
    }

    private static JSONObject buildTextJson(TextCopyHandler.TextCopyParams textCopyParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String text = textCopyParams.text;
        // Null or empty text writes no key. A passed-in object is filled and returned; otherwise a
        // new one is made.
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 254), textCopyParams.text);
        }
        return jsonObject;
    }
}
