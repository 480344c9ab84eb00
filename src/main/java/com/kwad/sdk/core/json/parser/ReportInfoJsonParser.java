/*
 * Maps a FuncConfig.ActivityRule, which holds a rule id and a rule URL, to and from org.json
 * through JsonParser. The public methods cast the model and pass it to static helpers. The two
 * text fields are read with JSON null turned into empty text, and they are written only when
 * non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.monitor.FuncConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import static app.util.crypto.StringDecryptKt.decrypt2;

import org.json.JSONObject;

public final class ReportInfoJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseReportInfo((FuncConfig.ActivityRule) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildReportInfoJson((FuncConfig.ActivityRule) jsonModel, jSONObject);
    }


    private static void parseReportInfo(FuncConfig.ActivityRule activityRule, JSONObject jSONObject) {
        // A null source leaves the rule's current values in place.
        if (jSONObject == null) {
            return;
        }
        // optString gives empty text for a missing key and "null" for an explicit JSON null. The
        // check turns the "null" case into empty text as well.
        activityRule.ruleId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 18));
        if (jSONObject.NULL.toString().equals(activityRule.ruleId)) {
            activityRule.ruleId = "";
        }
        activityRule.ruleUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 191));
        if (jSONObject.NULL.toString().equals(activityRule.ruleUrl)) {
            activityRule.ruleUrl = "";
        }
    }

    private static JSONObject buildReportInfoJson(FuncConfig.ActivityRule activityRule, JSONObject jSONObject) {
        // A null target gets a new object. Otherwise entries go into the object passed in.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty field adds no entry, so a rule with neither field set leaves the object
        // as it was.
        if ((activityRule.ruleId != null) && (!activityRule.ruleId.equals(""))) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 233), activityRule.ruleId);
        }
        if ((activityRule.ruleUrl != null) && (!activityRule.ruleUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 141), activityRule.ruleUrl);
        }
        return jSONObject;
    }
}
