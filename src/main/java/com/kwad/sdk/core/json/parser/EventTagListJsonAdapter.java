/*
 * Converts a report config's blocked-keyword list between a JSON array and a Java list. Parsing
 * always replaces the list, even when the array is absent. Writing puts the current list under its
 * key with no emptiness check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.CommercialReporter.ReportConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventTagListJsonAdapter implements JsonParser {


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseEventTagList((ReportConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toEventTagListJson((ReportConfig) jsonModel, jsonObject);
    }

    private static void parseEventTagList(ReportConfig reportConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A new list is made before the lookup. A missing or non-array value therefore yields an
        // empty list, not null and not the old contents.
        reportConfig.blockedKeywords = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 247));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Each element is cast to String. A number or JSON null in the array throws
                // ClassCastException and leaves the list partly filled.
                reportConfig.blockedKeywords.add((String) array.opt(i));
            }
        }
    }

    private static JSONObject toEventTagListJson(ReportConfig reportConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The list is handed to JsonUtils.putValue as is, whether it is empty or not.
        JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 19), reportConfig.blockedKeywords);
        return jsonObject;
    }
}
