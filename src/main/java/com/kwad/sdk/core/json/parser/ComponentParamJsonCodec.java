/*
 * Converts an AdMatrixInfo.ComponentParam model, which holds two long page ids, to and from a
 * JSONObject. parseJson reads both ids, toJson writes the non-zero ones, and each entry point
 * casts the generic model first. A null input object is ignored when parsing and replaced by a new
 * one when building.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class ComponentParamJsonCodec implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is of another type.
        parseComponentParam((AdMatrixInfo.ComponentParam) jsonModel, json);
    }

    private static void parseComponentParam(AdMatrixInfo.ComponentParam jsonField, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong gives 0 when the key is absent, so a missing id reads as 0 instead of raising
        // JSONException.
        jsonField.pageId = json.optLong(StringDecoder.decode(new byte[]{}, 6));
        jsonField.endPageId = json.optLong(StringDecoder.decode(new byte[]{}, 38));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildComponentParam((AdMatrixInfo.ComponentParam) jsonModel, json);
    }

    private static JSONObject buildComponentParam(AdMatrixInfo.ComponentParam jsonField, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // default values are left out
        if (jsonField.pageId != 0) {
            // A page id of 0 writes no entry; an id of 5 with endPageId 0 adds one key only.
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), jsonField.pageId);
        }
        if (jsonField.endPageId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 63), jsonField.endPageId);
        }
        return json;
    }
}
