/*
 * Converts AdReportInfo between its fields and a JSONObject: two long identifiers, two int values
 * and one source string. parseJson and toJson cast the model and call static helpers, keeping no
 * state between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.AdReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseReportInfo((AdReportInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildReportInfoJson((AdReportInfo) jsonModel, jsonObject);
    }

    private static void parseReportInfo(AdReportInfo adReportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong and optInt give 0 for a missing or non-numeric key. Reading the identifiers as
        // longs keeps values beyond the int range that optInt would not hold.
        adReportInfo.llsid = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 111));
        adReportInfo.creativeId = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 69));
        adReportInfo.score = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 187));
        adReportInfo.rank = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 122));
        adReportInfo.source = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 49));
        // JSON null comes back from optString as the text "null" and is stored as "" instead.
        if (JSONObject.NULL.toString().equals(adReportInfo.source)) {
            adReportInfo.source = "";
        }
    }

    /**
     * Each number is written only when not 0, and source only when non-null and non-empty. So a
     * record parsed from an object with none of these keys serializes to an empty object. Passing
     * an existing object writes into it and returns it.
     */
    private static JSONObject buildReportInfoJson(AdReportInfo adReportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long llsid = adReportInfo.llsid;
        if (llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 14), llsid);
        }
        long creativeId = adReportInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 184), creativeId);
        }
        int score = adReportInfo.score;
        if (score != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 173), score);
        }
        int rank = adReportInfo.rank;
        if (rank != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 86), rank);
        }
        String source = adReportInfo.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 19), adReportInfo.source);
        }
        return jsonObject;
    }
}
