/*
 * Persists a ShowRecord's last show time and show count as JSON. Reading uses optional getters
 * with 0 defaults, and writing adds only non-zero values. The JsonParser entry points cast to
 * ShowRecord and forward to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.fullscreen.record.ShowRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class InterstitialPageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ShowRecord) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ShowRecord) jsonModel, jsonObject);
    }

    private static void readFields(ShowRecord showRecord, JSONObject jsonObject) {
        // A null source leaves lastShowTime and showCount unchanged.
        if (jsonObject == null) {
            return;
        }

        String str = StringDecryptKt.decrypt2(new byte[]{}, 56);
        // A missing key reads as 0 for both fields; optInt truncates a fractional number, so 3.7
        // becomes 3.
        showRecord.lastShowTime = jsonObject.optLong(str);

        String str2 = StringDecoder.decode(new byte[]{}, 17);
        showRecord.showCount = jsonObject.optInt(str2);
    }

    private static JSONObject writeFields(ShowRecord showRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are omitted, so a record with no time and no count writes nothing. A count
        // of -1 is non-zero and is still written.
        if (showRecord.lastShowTime != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 43),
                    showRecord.lastShowTime);
        }
        if (showRecord.showCount != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 91),
                    showRecord.showCount);
        }
        return jsonObject;
    }
}
