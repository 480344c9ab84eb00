/*
 * Converts an AdMatrixInfo.ComponentTemplateInfo model, which holds a single long page id, to and
 * from a JSONObject. parseJson reads the id, and toJson writes it only when it is non-zero. A null
 * object is ignored when parsing and replaced by a new one when building.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ComponentTemplateJsonCodec implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other model type.
        parseComponentTemplate((AdMatrixInfo.ComponentTemplateInfo) jsonModel, json);
    }

    private static void parseComponentTemplate(AdMatrixInfo.ComponentTemplateInfo jsonField, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric entry makes optLong return 0, which overwrites any earlier id.
        jsonField.pageId = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 172));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildComponentTemplate((AdMatrixInfo.ComponentTemplateInfo) jsonModel, json);
    }

    private static JSONObject buildComponentTemplate(AdMatrixInfo.ComponentTemplateInfo jsonField, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // default values are left out
        if (jsonField.pageId != 0) {
            // With pageId 0 nothing is added and the returned object is unchanged.
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), jsonField.pageId);
        }
        return json;
    }
}
