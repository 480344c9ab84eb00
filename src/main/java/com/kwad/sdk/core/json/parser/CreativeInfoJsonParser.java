/*
 * Converts a CreativeInfoHandler.CreativeInfo, which holds a creative id and an ad style, to and
 * from a JSONObject. The JsonParser methods cast the model and pass it to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CreativeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json)
    {
        readFromJson((CreativeInfoHandler.CreativeInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json)
    {
        return writeToJson((CreativeInfoHandler.CreativeInfo)model, json);
    }

    private static void readFromJson(CreativeInfoHandler.CreativeInfo creativeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback for a missing key is built by parsing a decoded string. new Long(String)
        // throws NumberFormatException if that string is not a valid number.
        creativeInfo.creativeId = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 106), new Long(StringDecoder.decode(new byte[]{-35, -20}, 126)).longValue());
        // The ad style fallback is likewise parsed from a string with new Integer. It is used when
        // the key is absent or not numeric.
        creativeInfo.adStyle = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 73), new Integer(StringDecryptKt.decrypt2(new byte[]{}, 151)).intValue());
    }

    private static JSONObject writeToJson(CreativeInfoHandler.CreativeInfo creativeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the other parsers, both fields are written every time, including zero values.
        JsonHelper.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 92), creativeInfo.creativeId);
        JsonHelper.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 15), creativeInfo.adStyle);
        return jsonObject;
    }
}
