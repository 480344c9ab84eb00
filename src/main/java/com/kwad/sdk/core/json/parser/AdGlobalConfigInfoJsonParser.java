/*
 * Converts an AdGlobalConfigInfo model to and from a JSONObject through the JsonParser interface:
 * parseJson and toJson cast the generic model and pass it to private static reader and writer
 * methods. Reading fills a page-type integer and an enable flag directly, and rebuilds three
 * nested models by handing each one its own sub-object to parse. Writing adds the scalars only
 * when they differ from their defaults, and passes the nested models to JsonHelper.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdGlobalConfigInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json)
    {
        // The cast throws ClassCastException if any other JsonModel type is passed in.
        readFromJson((AdGlobalConfigInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json)
    {
        return writeToJson((AdGlobalConfigInfo)model, json);
    }

    /**
     * A null source returns at once and leaves every field of the model unchanged.
     */
    private static void readFromJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric.
        adGlobalConfigInfo.neoPageType = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 110));
        // Each read replaces the nested models with new instances, so nothing from an earlier
        // parse carries over.
        adGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 87)));
        adGlobalConfigInfo.cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
        adGlobalConfigInfo.cycleAggregationInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 234)));
        // optBoolean yields false for a missing or non-boolean value.
        adGlobalConfigInfo.uaidEnable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 128));
        adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(jsonObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 38)));
    }

    /**
     * When no target is given, a new JSONObject is created, so callers always get an object back.
     */
    private static JSONObject writeToJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A page type of 0 is left out; optInt's default of 0 restores it on read.
        if (adGlobalConfigInfo.neoPageType != 0) {
            JsonHelper.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 236), adGlobalConfigInfo.neoPageType);
        }
        JsonHelper.putJsonModel(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 162), adGlobalConfigInfo.neoScanAggregationSceneInfo);
        JsonHelper.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 99), adGlobalConfigInfo.cycleAggregationInfo);
        // A false flag is omitted, and optBoolean's default of false restores it when read back.
        if (adGlobalConfigInfo.uaidEnable) {
            JsonHelper.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 215), adGlobalConfigInfo.uaidEnable);
        }
        JsonHelper.putJsonModel(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 94), adGlobalConfigInfo.adVideoPreCacheConfig);
        return jsonObject;
    }
}
