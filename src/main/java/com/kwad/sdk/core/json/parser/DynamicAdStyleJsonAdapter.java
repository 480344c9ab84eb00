/*
 * Reads and writes a dynamic-ad-style model whose content here is a nested slide-info model,
 * delegating from the casting interface methods to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class DynamicAdStyleJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseDynamicStyle((AdMatrixInfo.DynamicAdStyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildDynamicStyle((AdMatrixInfo.DynamicAdStyleInfo) model, json);
    }

    private static void parseDynamicStyle(AdMatrixInfo.DynamicAdStyleInfo styleInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // Each parse replaces any existing SlideInfo, even when the nested key is missing; in that
        // case optJSONObject returns null and the nested parseJson receives null.
        styleInfo.slideInfo = new AdMatrixInfo.SlideInfo();
        styleInfo.slideInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 2)));
    }

    private static JSONObject buildDynamicStyle(AdMatrixInfo.DynamicAdStyleInfo styleInfo, JSONObject json) {
        final var object = json == null ? new JSONObject() : json;
        // slideInfo is passed as it is, so whether a null value adds a key depends on
        // JsonUtils.putModel.
        JsonUtils.putModel(object, StringDecoder.decode(new byte[]{}, 120), styleInfo.slideInfo);
        return object;
    }
}
