/*
 * Reads and writes the title string of AdMatrixInfo.StyleInfo. Missing or JSON-null titles are
 * stored as "". Empty titles are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class StyleInfoConverter implements JsonParser {
    private static void readFields(AdMatrixInfo.StyleInfo styleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString converts non-string values to text, so a number 5 becomes "5". Only JSON null
        // is mapped to "" by the check below.
        styleInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(styleInfo.title)) {
            styleInfo.title = "";
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.StyleInfo styleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = styleInfo.title;
        // Null and "" are skipped, so no empty title is written.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 61), styleInfo.title);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.StyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.StyleInfo) model, json);
    }
}
