/*
 * Converts AdMatrixInfo.Styles, whose templateList holds MatrixTemplate entries kept in one JSON
 * array. Parsing walks the array in order and lets each MatrixTemplate parse its element. Writing
 * hands the whole list to JsonUtils.putValue, which serializes the elements.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesConverter implements JsonParser {
    private static void readFields(AdMatrixInfo.Styles styles, JSONObject json) {
        if (json == null) {
            return;
        }
        // On any non-null input the list is replaced, discarding earlier templates. It stays empty
        // when the field is absent or not an array.
        styles.templateList = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(StringDecryptKt.decrypt2(new byte[]{}, 23));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
                // A non-object element reaches parseJson as null but still adds a template, so the
                // list size equals the array length. For example, two objects and a number give
                // three templates.
                matrixTemplate.parseJson(jsonArray.optJSONObject(i));
                styles.templateList.add(matrixTemplate);
            }
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.Styles styles, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 228), styles.templateList);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.Styles) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.Styles) model, json);
    }
}
