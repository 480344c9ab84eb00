/*
 * Converts TkResultHandler.ResultInfo, made of a status code, an error code and an error message,
 * to and from JSON. Parsing returns early on a null object and otherwise overwrites all three
 * fields, using 0 and "" for missing keys. Serializing writes only non-zero codes and a non-empty
 * message. A result whose status and error code are both 0 and whose message is empty therefore
 * becomes an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.bridge2.TkResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaResultJsonConverter implements JsonParser {
    private static void parseJson(TkResultHandler.ResultInfo resultInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        resultInfo.status = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 36));
        resultInfo.errorCode = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 108));
        resultInfo.errorMsg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 202));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(resultInfo.errorMsg)) {
            resultInfo.errorMsg = "";
        }
    }


    /**
     * When an existing JSONObject is passed in, keys for zero or empty fields are not removed, so
     * any values already present under those keys stay in the output.
     */
    private static JSONObject toJson(TkResultHandler.ResultInfo resultInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        if (resultInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 187), resultInfo.status);
        }
        if (resultInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 139), resultInfo.errorCode);
        }
        if (resultInfo.errorMsg != null && !resultInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 90), resultInfo.errorMsg);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((TkResultHandler.ResultInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TkResultHandler.ResultInfo) jsonModel, jSONObject);
    }
}
