/*
 * Reads and writes DailyCounter, a last-time value plus show and click counts, as JSON. readFields
 * fills all three from optional keys, each defaulting to 0. writeFields adds each one only when it
 * is non-zero, so JsonParser callers get a compact object whose entries appear independently of
 * one another.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.c.DailyCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class InterstitialTimingInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((DailyCounter) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((DailyCounter) jsonModel, jsonObject);
    }

    private static void readFields(DailyCounter dailyCounter, JSONObject jsonObject) {
        // Null input leaves all three counters as they were.
        if (jsonObject == null) {
            return;
        }

        String str = StringDecryptKt.decrypt2(new byte[]{}, 103);
        dailyCounter.lastTime = jsonObject.optLong(str);

        String str2 = StringDecoder.decode(new byte[]{}, 93);
        // optInt returns 0 for missing keys and truncates fractional numbers, so 2.9 reads as 2.
        dailyCounter.showCount = jsonObject.optInt(str2);

        String str3 = StringDecoder.decode(new byte[]{}, 139);
        dailyCounter.clickCount = jsonObject.optInt(str3);
    }

    private static JSONObject writeFields(DailyCounter dailyCounter, JSONObject jsonObject) {
        if (jsonObject == null) {
            // Without a target a new JSONObject is created; otherwise entries are added to the
            // caller's object, which is then returned.
            jsonObject = new JSONObject();
        }

        // Each field is checked on its own. For example, lastTime 0, showCount 3 and clickCount 0
        // writes a single entry, for the show count.
        if (dailyCounter.lastTime != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 224),
                    dailyCounter.lastTime);
        }
        if (dailyCounter.showCount != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 42),
                    dailyCounter.showCount);
        }
        if (dailyCounter.clickCount != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 114),
                    dailyCounter.clickCount);
        }
        return jsonObject;
    }
}
