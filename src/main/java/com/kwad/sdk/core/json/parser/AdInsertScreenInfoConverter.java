/*
 * Maps an AdInfo.AdInsertScreenInfo model to and from a JSONObject, covering cycle-aggregate
 * display settings, an auto-close time and retain-window settings. The JsonParser entry points
 * cast the generic model and hand off to two static helpers, so passing any other model type fails
 * with a ClassCastException at the cast. Every JSON key is produced at run time by a decoding call
 * rather than written as a literal. Reading overwrites the model's fields in place, while writing
 * fills a caller-supplied object or a fresh one and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdInsertScreenInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        AdInsertScreenInfoConverter.parseInsertScreenInfo((AdInfo.AdInsertScreenInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return AdInsertScreenInfoConverter.toJsonInsertScreenInfo((AdInfo.AdInsertScreenInfo) model,
                jSONObject);
    }

    private static void parseInsertScreenInfo(AdInfo.AdInsertScreenInfo adInsertScreenInfo,
                                              JSONObject jSONObject) {
        // A null source leaves every field of the model as it was, rather than resetting the
        // fields to defaults.
        if (jSONObject == null) {
            return;
        }

        // Each opt call yields false, 0 or the given default when its key is missing or its value
        // can't be converted, so absent keys never throw.
        adInsertScreenInfo.cycleAggregateSwitch =
                jSONObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 64));
        // This field and the interval fall back to a default that new Integer parses from decoded
        // text, unlike the other int fields, which fall back to 0.
        adInsertScreenInfo.cycleAggregateDailyShowCount =
                jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 116), new Integer(StringDecryptKt.decrypt2(new byte[]{}, 168)));
        adInsertScreenInfo.cycleAggregateStyle =
                jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 78));
        adInsertScreenInfo.cycleAggregateInterval =
                jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 71), new Integer(StringDecoder.decode(new byte[]{}, 46)));
        adInsertScreenInfo.autoCloseTime =
                jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 162));
        adInsertScreenInfo.retainWindowStyle =
                jSONObject.optInt(StringDecoder.decode(new byte[]{}, 218));
        adInsertScreenInfo.retainWindowText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 106));
        // A JSON null read through optString comes back as the text of JSONObject.NULL rather than
        // as a Java null, so that text is normalised to the empty string here.
        if (JSONObject.NULL.toString().equals(adInsertScreenInfo.retainWindowText)) {
            adInsertScreenInfo.retainWindowText = "";
        }

        adInsertScreenInfo.retainWindowBasedAdShowCount =
                jSONObject.optInt(StringDecoder.decode(new byte[]{}, 240));
        adInsertScreenInfo.retainWindowDailyShowCount =
                jSONObject.optInt(StringDecoder.decode(new byte[]{}, 49));
    }

    private static JSONObject toJsonInsertScreenInfo(
            AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Most fields are written only when they differ from what a missing key would give on
        // reading (false, 0 or empty text). For example, an autoCloseTime of 0 adds no entry,
        // while 5 adds one.
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode(new byte[]{}, 66), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // The daily show count is written unconditionally, so a value of 0 still produces an
        // entry, and the interval below is handled the same way.
        JsonUtils.putValue(
                jSONObject,
                StringDecoder.decode(new byte[]{}, 175),
                adInsertScreenInfo.cycleAggregateDailyShowCount);

        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 106), adInsertScreenInfo.cycleAggregateStyle);
        }

        JsonUtils.putValue(
                jSONObject, StringDecoder.decode(new byte[]{}, 50), adInsertScreenInfo.cycleAggregateInterval);

        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode(new byte[]{}, 19), adInsertScreenInfo.autoCloseTime);
        }

        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode(new byte[]{}, 20), adInsertScreenInfo.retainWindowStyle);
        }

        // Null and empty text are both skipped, so text that was normalised from a JSON null
        // during parsing writes no entry.
        if (adInsertScreenInfo.retainWindowText != null && !adInsertScreenInfo.retainWindowText.equals("")) {
            JsonUtils.putValue(
                    jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 20), adInsertScreenInfo.retainWindowText);
        }

        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 229),
                    adInsertScreenInfo.retainWindowBasedAdShowCount);
        }

        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 140),
                    adInsertScreenInfo.retainWindowDailyShowCount);
        }

        // When the caller passes an existing object, that same object is returned with the entries
        // added, which lets callers merge into it.
        return jSONObject;
    }
}
