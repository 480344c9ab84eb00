/*
 * Reads the angle list of a SlideInfo model from a JSON array and writes it back. Parsing always
 * replaces the list, and writing always stores it with no check for null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoConverter
        implements JsonParser {

    @Override
    public final void parseJson(final JsonModel model, final JSONObject jsonObject) {
        fillSlideInfo((AdMatrixInfo.SlideInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        return buildSlideJson((AdMatrixInfo.SlideInfo) model, json);
    }


    private static void fillSlideInfo(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh list is assigned before the key lookup, so a missing or non-array value leaves
        // an empty list and no earlier contents.
        slideInfo.angle = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 200));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element must be an Integer; any other type, such as JSONObject.NULL or a
                // Long, makes the cast throw ClassCastException.
                slideInfo.angle.add(
                        (Integer) jsonArray.opt(i));
            }
        }
    }

    private static JSONObject buildSlideJson(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 228), slideInfo.angle);
        return json;
    }
}
