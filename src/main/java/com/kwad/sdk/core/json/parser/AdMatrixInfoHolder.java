/*
 * Maps an AdMatrixInfo to and from JSON by delegating to its nested models. parseJson builds fresh
 * Styles and AdDataV2 objects and a list of MatrixTag entries, and each is filled by its own
 * parseJson. toJson writes the two models with JsonUtils.putModel and the tag list with putValue,
 * into the given or a new object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/** 广告 - 矩阵信息 JSON Holder */
public final class AdMatrixInfoHolder implements JsonParser {

    @Override
    public void parseJson(JsonModel model, JSONObject json) {
        parseMatrixFields((AdMatrixInfo) model, json);
    }

    @Override
    public JSONObject toJson(JsonModel model, JSONObject json) {
        return buildMatrixJson((AdMatrixInfo) model, json);
    }

    private static void parseMatrixFields(AdMatrixInfo object, JSONObject json) {
        if (json == null) return;
        // Nested models are always new instances, so parsing replaces rather than merges earlier
        // state, and optJSONObject hands them null when the key is missing or not an object.
        object.styles = new AdMatrixInfo.Styles();
        object.styles.parseJson(json.optJSONObject(StringDecoder.decode(new byte[] {}, 24)));
        object.adDataV2 = new AdMatrixInfo.AdDataV2();
        object.adDataV2.parseJson(json.optJSONObject(StringDecryptKt.decrypt2(new byte[] {}, 2)));
        object.tag = new ArrayList<>();
        // Each array slot becomes one MatrixTag in order, non-object slots included, and a missing
        // array leaves tag as an empty list.
        JSONArray arrayList = json.optJSONArray(StringDecoder.decode(new byte[] {}, 197));
        if (arrayList != null) {
            for (int i = 0; i < arrayList.length(); i++) {
                AdMatrixInfo.MatrixTag cached = new AdMatrixInfo.MatrixTag();
                cached.parseJson(arrayList.optJSONObject(i));
                object.tag.add(cached);
            }
        }
    }

    private static JSONObject buildMatrixJson(AdMatrixInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // No field is skipped here: the models and the list go to JsonUtils whatever their value.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[] {}, 127), object.styles);
        JsonUtils.putModel(json, StringDecryptKt.decrypt2(new byte[] {}, 212), object.adDataV2);
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[] {}, 198), object.tag);
        return json;
    }
}
