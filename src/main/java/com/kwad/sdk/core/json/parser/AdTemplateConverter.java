/*
 * Converts a template response model to and from a JSONObject through the JsonParser interface.
 * The model holds a nested ad template plus two text fields. On read, a fresh AdTemplate is
 * created and parses its own sub-object, and each text field is normalized so a missing or
 * JSON-null value becomes an empty string. On write, the template goes through JsonUtils.putModel
 * and each text field is added only when non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.data.ExtraTemplateResponse;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdTemplateConverter implements JsonParser {
    /**
     * A null object returns without touching the model.
     */
    private static void readTemplateInfo(ExtraTemplateResponse extraTemplateResponse, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A new AdTemplate replaces any previous one on every non-null read, even when the
        // sub-object is missing.
        AdTemplate adTemplate = new AdTemplate();
        extraTemplateResponse.adTemplate = adTemplate;
        adTemplate.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 142)));
        // A missing key gives an empty string, and a JSON null gives the text "null", which the
        // next check maps to empty. The same applies to extra.
        extraTemplateResponse.pageUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(extraTemplateResponse.pageUrl)) {
            extraTemplateResponse.pageUrl = "";
        }
        extraTemplateResponse.extra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(extraTemplateResponse.extra)) {
            extraTemplateResponse.extra = "";
        }
    }

    /**
     * A null target becomes a new object, which is filled and returned.
     */
    private static JSONObject writeTemplateInfo(ExtraTemplateResponse extraTemplateResponse, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 131), extraTemplateResponse.adTemplate);
        // Null or empty strings are omitted, matching the reader's empty-string default, so they
        // round-trip as empty.
        String str = extraTemplateResponse.pageUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 185), extraTemplateResponse.pageUrl);
        }
        String str2 = extraTemplateResponse.extra;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 140), extraTemplateResponse.extra);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException unless the model is an ExtraTemplateResponse.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readTemplateInfo((ExtraTemplateResponse) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeTemplateInfo((ExtraTemplateResponse) model, jSONObject);
    }
}
