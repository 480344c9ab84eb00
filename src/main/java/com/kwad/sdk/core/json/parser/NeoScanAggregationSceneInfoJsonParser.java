/*
 * Maps the six settings of an AdGlobalConfigInfo.NeoScanAggregationSceneInfo, four booleans and
 * two ints, between the model and a JSONObject. parseJson and toJson cast the JsonModel to this
 * type and pass it to private static helpers. Reading assigns each field from an opt* getter with
 * no condition, so a key the object lacks resets that field to false or 0, even if it was set
 * before. Writing emits only true flags and non-zero ints, so a model with every field at its
 * default adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class NeoScanAggregationSceneInfoJsonParser implements JsonParser {
    private static void parseFromJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // With a null object the method returns before any assignment, so unlike a missing key
            // it keeps the previous values.
            return;
        }
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[0], 241));
        // optInt truncates a fractional number, e.g. 5.9 is stored as 5, and gives 0 for a value
        // it cannot coerce.
        neoScanAggregationSceneInfo.neoCountDownTime = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[0], 214));
        neoScanAggregationSceneInfo.noActionStopCountDown = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[0], 113));
        neoScanAggregationSceneInfo.noActionTime = jsonObject.optInt(StringDecoder.decode(new byte[0], 66));
        neoScanAggregationSceneInfo.guidSwipezShowMore = jsonObject.optBoolean(StringDecoder.decode(new byte[0], 75));
        neoScanAggregationSceneInfo.mute = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[0], 213));
    }

    private static JSONObject toJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean neoCountDownNeedSwipeTrigger = neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger;
        if (neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 187), neoCountDownNeedSwipeTrigger);
        }
        int neoCountDownTime = neoScanAggregationSceneInfo.neoCountDownTime;
        // A zero count-down time is treated as unset and skipped, the same 0 that optInt returns
        // when a key is missing.
        if (neoCountDownTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 65), neoCountDownTime);
        }
        boolean noActionStopCountDown = neoScanAggregationSceneInfo.noActionStopCountDown;
        if (noActionStopCountDown) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 56), noActionStopCountDown);
        }
        int noActionTime = neoScanAggregationSceneInfo.noActionTime;
        if (noActionTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 98), noActionTime);
        }
        boolean guidSwipezShowMore = neoScanAggregationSceneInfo.guidSwipezShowMore;
        if (guidSwipezShowMore) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 70), guidSwipezShowMore);
        }
        boolean mute = neoScanAggregationSceneInfo.mute;
        if (mute) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 9), mute);
            return jsonObject;
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) model, jsonObject);
    }
}
