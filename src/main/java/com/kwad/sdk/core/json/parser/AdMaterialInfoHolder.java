/*
 * Reads and writes an AdInfo.AdMaterialInfo as JSON. parseJson fills materialType, videoVoice, a
 * list of MaterialFeature objects and derivativeMaterialType, handing each array element to
 * MaterialFeature.parseJson. toJson writes the fields back and passes the feature list to
 * JsonUtils.putValue whole. Keys come from runtime decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/** 广告 - 素材信息 JSON Holder */
public final class AdMaterialInfoHolder implements JsonParser {

    @Override
    public void parseJson(JsonModel model, JSONObject json) {
        parseMaterialFields((AdInfo.AdMaterialInfo) model, json);
    }

    @Override
    public JSONObject toJson(JsonModel model, JSONObject json) {
        return buildMaterialJson((AdInfo.AdMaterialInfo) model, json);
    }

    private static void parseMaterialFields(AdInfo.AdMaterialInfo object, JSONObject json) {
        if (json == null) return;
        object.materialType = json.optInt(StringDecoder.decode(new byte[] {}, 102), new Integer(StringDecryptKt.decrypt2(new byte[] {}, 23)).intValue());
        // The Boolean constructor never throws: the decoded fallback gives true only when it
        // equals "true" ignoring case, and false otherwise.
        object.videoVoice = json.optBoolean(StringDecryptKt.decrypt2(new byte[] {}, 46), new Boolean(StringDecryptKt.decrypt2(new byte[] {}, 144)).booleanValue());
        // The list is replaced on every parse, so earlier entries are dropped, and a missing or
        // non-array key leaves it empty rather than null.
        object.materialFeatureList = new ArrayList<>();
        JSONArray arrayList = json.optJSONArray(StringDecoder.decode(new byte[] {}, 247));
        if (arrayList != null) {
            for (int i = 0; i < arrayList.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature cached = new AdInfo.AdMaterialInfo.MaterialFeature();
                // optJSONObject returns null for an entry that is not an object, and a feature is
                // still added for it, so an array of 3 entries gives 3 features in the same order.
                cached.parseJson(arrayList.optJSONObject(i));
                object.materialFeatureList.add(cached);
            }
        }
        object.derivativeMaterialType = json.optInt(StringDecryptKt.decrypt2(new byte[] {}, 32));
    }

    private static JSONObject buildMaterialJson(AdInfo.AdMaterialInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // materialType, videoVoice and the list are written unconditionally; only
        // derivativeMaterialType is skipped when it is 0.
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[] {}, 171), object.materialType);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 115), object.videoVoice);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 255), object.materialFeatureList);
        if (object.derivativeMaterialType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[] {}, 138), object.derivativeMaterialType);
        }
        return json;
    }
}
