/*
 * Maps the templateId string of a TemplateIdData between a JSONObject and the model. parseJson
 * stores the value, or empty when the key is missing, and toJson writes it to the given or a new
 * object only when it is neither null nor empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TemplateIdData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

/**
 * Reads {@link TemplateIdData} fields from JSON and writes them back.
 */
public final class TemplateIdJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        TemplateIdData templateData = (TemplateIdData) model;
        if (json == null) {
            return;
        }
        templateData.templateId = json.optString(StringDecoder.decode(new byte[]{}, 15));
        // Turns the text null, whether from a JSON null or a literal string, into empty, so after
        // parsing the field never holds that text.
        if (JSONObject.NULL.toString().equals(templateData.templateId)) {
            templateData.templateId = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        TemplateIdData templateData = (TemplateIdData) model;
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = templateData.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 193), templateData.templateId);
        }
        return json;
    }
}
