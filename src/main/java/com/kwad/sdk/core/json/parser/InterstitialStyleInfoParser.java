/*
 * Maps a DailyShowLimit model, holding a last show time and a show count, to and from JSON.
 * parseJson and toJson cast the model and forward it to static helpers. These read optional keys
 * and write only non-zero values into the supplied JSONObject or a newly created one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.d.DailyShowLimit;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class InterstitialStyleInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((DailyShowLimit) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((DailyShowLimit) jsonModel, jsonObject);
    }

    private static void readFields(DailyShowLimit dailyShowLimit, JSONObject jsonObject) {
        // A null source is ignored, keeping the model's current values.
        if (jsonObject == null) {
            return;
        }

        String str = StringDecoder.decode(new byte[]{}, 98);
        // Absent keys give 0 for both the long timestamp and the int count.
        dailyShowLimit.lastShowTime = jsonObject.optLong(str);

        String str2 = StringDecoder.decode(new byte[]{}, 197);
        dailyShowLimit.showCount = jsonObject.optInt(str2);
    }

    private static JSONObject writeFields(DailyShowLimit dailyShowLimit, JSONObject jsonObject) {
        // Passing null makes this method create and return a new object, so in that case the
        // caller must use the return value.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Zero counts as unset, so a zero timestamp or count adds no entry; a model with both at
        // zero yields an empty object.
        if (dailyShowLimit.lastShowTime != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 44),
                    dailyShowLimit.lastShowTime);
        }
        if (dailyShowLimit.showCount != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 202),
                    dailyShowLimit.showCount);
        }
        return jsonObject;
    }
}
