/*
 * Converts ReportStats' success and failure counts to and from a JSONObject. parseJson and toJson
 * cast the model to ReportStats and delegate to static helpers with no shared state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportEvent.ReportStats;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ReportStatsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseStats((ReportStats) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildStatsJson((ReportStats) jsonModel, jsonObject);
    }

    private static void parseStats(ReportStats reportStats, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric count reads as 0. A null object leaves both counts untouched.
        reportStats.successCount = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 206));
        reportStats.failCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 126));
    }

    private static JSONObject buildStatsJson(ReportStats reportStats, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Counts of 0 are left out, so stats with 5 successes and 0 failures produce an object
        // holding only the success key.
        int successCount = reportStats.successCount;
        if (successCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 203), successCount);
        }
        int failCount = reportStats.failCount;
        if (failCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 207), failCount);
        }
        return jsonObject;
    }
}
