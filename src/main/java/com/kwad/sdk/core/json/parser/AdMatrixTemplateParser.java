/*
 * Reads and writes the two fields of a matrix template model through the shared JSON parser
 * interface. parseJson and toJson cast the generic model and pass it to private static helpers.
 * Reading fills each field from the object and turns the text "null" into an empty string. Writing
 * adds a field only when it differs from its zero or empty default, so a round trip restores the
 * same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Converts {@link AdMatrixInfo.BaseMatrixTemplate} from and to JSON.
 */
public final class AdMatrixTemplateParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseTemplate((AdMatrixInfo.BaseMatrixTemplate) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeTemplate((AdMatrixInfo.BaseMatrixTemplate) jsonModel, json);
    }

    private static void parseTemplate(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject json) {
        // A null source leaves the model untouched, while a missing key resets its field to the
        // optString or optInt default.
        if (json == null) {
            return;
        }
        baseMatrixTemplate.templateId = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 87));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
            baseMatrixTemplate.templateId = "";
        }
        baseMatrixTemplate.renderType = json.optInt(StringDecoder.decode(new byte[]{}, 129));
    }

    private static JSONObject writeTemplate(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject json) {
        // A null target is replaced by a fresh object, so callers must use the returned reference
        // rather than their own argument.
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = baseMatrixTemplate.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 255), baseMatrixTemplate.templateId);
        }
        // A render type of 0 is left out, and reading it back still gives 0 because optInt
        // defaults to 0.
        if (baseMatrixTemplate.renderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 214), baseMatrixTemplate.renderType);
        }
        return json;
    }
}
