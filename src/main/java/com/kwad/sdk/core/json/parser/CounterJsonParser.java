/*
 * Converts a FrequencyRecord, a show count plus the time of the last show, to and from a
 * JSONObject. The JsonParser entry points cast the model and pass it to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.frequency.FrequencyRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CounterJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json)
    {
        readFromJson((FrequencyRecord)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json)
    {
        return writeToJson((FrequencyRecord)model, json);
    }

    private static void readFromJson(FrequencyRecord ruleInterruptResult, JSONObject jsonObject) {
        // A null source returns at once and leaves the record as it was.
        if (jsonObject == null) {
            return;
        }
        // Missing keys give 0 for the count and 0L for the time.
        ruleInterruptResult.showCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 217));
        ruleInterruptResult.lastShowTime = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 175));
    }

    private static JSONObject writeToJson(FrequencyRecord ruleInterruptResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero fields are left out of the output. Reading them back yields 0 again, so a round
        // trip keeps the values.
        if (ruleInterruptResult.showCount != 0) {
            JsonHelper.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 12), ruleInterruptResult.showCount);
        }
        if (ruleInterruptResult.lastShowTime != 0L) {
            JsonHelper.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 191), ruleInterruptResult.lastShowTime);
        }
        return jsonObject;
    }
}
