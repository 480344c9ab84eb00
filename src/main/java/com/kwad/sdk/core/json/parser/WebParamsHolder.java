/*
 * Moves the four string fields of a WebResponseExtra in and out of a JSONObject. parseJson and
 * toJson cast the model and call parseFields and buildJson, which share one rule. Absent or
 * JSON-null values read as "", and null or empty fields are not written. A field holding "" is
 * therefore left out on write and comes back as "" on read when its key is absent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.cache.model.WebResponseExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class WebParamsHolder implements JsonParser {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        parseFields((WebResponseExtra) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((WebResponseExtra) jsonModel, jsonObject);
    }

    private static void parseFields(final WebResponseExtra webResponseExtra, final JSONObject jSONObject) {
        // A null source leaves all four fields as they were.
        if (jSONObject == null) {
            return;
        }
        webResponseExtra.firstValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, 161));
        // optString produces the text "null" for a JSON null, and a stored string may be literally
        // "null". Either way the value is cleared to "".
        if (JSONObject.NULL.toString().equals(webResponseExtra.firstValue)) {
            webResponseExtra.firstValue = "";
        }
        webResponseExtra.secondValue = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(webResponseExtra.secondValue)) {
            webResponseExtra.secondValue = "";
        }
        webResponseExtra.thirdValue = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(webResponseExtra.thirdValue)) {
            webResponseExtra.thirdValue = "";
        }
        webResponseExtra.fourthValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(webResponseExtra.fourthValue)) {
            webResponseExtra.fourthValue = "";
        }
    }

    private static JSONObject buildJson(WebResponseExtra webResponseExtra, JSONObject jSONObject) {
        // With a null target a new object is created. A given object is filled in place and
        // returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The null test comes first, so calling equals on an unset field cannot throw. Null and ""
        // are both left out.
        if (webResponseExtra.firstValue != null && !webResponseExtra.firstValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 134), webResponseExtra.firstValue);
        }
        if (webResponseExtra.secondValue != null && !webResponseExtra.secondValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 156), webResponseExtra.secondValue);
        }
        if (webResponseExtra.thirdValue != null && !webResponseExtra.thirdValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 140), webResponseExtra.thirdValue);
        }
        if (webResponseExtra.fourthValue != null && !webResponseExtra.fourthValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 59), webResponseExtra.fourthValue);
        }
        return jSONObject;
    }
}
