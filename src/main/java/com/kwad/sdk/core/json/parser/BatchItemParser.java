/*
 * Converts an EventPayload to and from a JSONObject through the JsonParser interface: parseJson
 * casts the model and fills its count and its list of BatchConfigItem entries, while toJson writes
 * them into a supplied or new object. Every key is produced at runtime by a decoding call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.m.report.model.BatchConfigItem;
import com.kwad.sdk.m.report.model.EventPayload;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BatchItemParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readBatchItem((EventPayload)
                jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeBatchItem((EventPayload)
                jsonModel, jsonObject);
    }

    private static void readBatchItem(
            EventPayload eventPayload, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric count reads as 0, the optInt default.
        eventPayload.eventCount =
                jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 162));
        // The list is replaced before the array is checked, so a payload whose JSON lacks the
        // array ends with an empty list rather than keeping earlier entries.
        eventPayload.entries = new ArrayList();
        JSONArray optJSONArray =
                jSONObject.optJSONArray(StringDecryptKt.decrypt2(new byte[]{}, 200));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                BatchConfigItem batchConfigItem = new BatchConfigItem();
                // Each element is parsed by its own BatchConfigItem; a slot that is not an object
                // yields null from optJSONObject and is passed on as such.
                batchConfigItem.parseJson(optJSONArray.optJSONObject(i));
                eventPayload.entries.add(batchConfigItem);
            }
        }
    }

    private static JSONObject writeBatchItem(
            EventPayload eventPayload, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Zero is skipped, which still round-trips because a missing count reads back as 0.
        if (eventPayload.eventCount != 0) {
            JsonUtils.putValue(jSONObject2,
                    StringDecryptKt.decrypt2(new byte[]{}, 56), eventPayload.eventCount);
        }
        JsonUtils.putValue(jSONObject2,
                StringDecoder.decode(new byte[]{}, 194), eventPayload.entries);
        return jSONObject2;
    }
}
