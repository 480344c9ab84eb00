/*
 * Maps a report event model to and from JSON. The public interface methods cast the generic model
 * and hand it to parseInfo or buildJson. Parsing overwrites every field from the object, and
 * absent keys yield 0 or an empty string. Building writes a field only when it is non-zero or a
 * non-empty string, so omitted defaults come back as the same defaults when the output is parsed
 * again.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.ReportEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Converts {@link ReportEvent} from and to JSON.
 */
public final class CommercialInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The model is only dereferenced when json is non-null, so a null model paired with null
        // json passes silently. A model of another type throws ClassCastException at the cast.
        parseInfo((ReportEvent) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Building always reads the model's fields, so unlike parsing, the model must be non-null
        // here.
        return buildJson((ReportEvent) jsonModel, json);
    }

    private static void parseInfo(ReportEvent reportEvent, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong returns 0 for an absent key, and in org.json also for a value it cannot convert
        // to a number, so malformed numbers never throw here.
        reportEvent.creativeId = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 12));
        reportEvent.llsid = json.optLong(StringDecoder.decode(new byte[]{}, 213));
        reportEvent.posId = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 157));
        reportEvent.templateId = json.optString(StringDecoder.decode(new byte[]{}, 83));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(reportEvent.templateId)) {
            reportEvent.templateId = "";
        }
        // Each string field gets the same null-to-empty step, so a JSON null and a missing key
        // both leave the field as empty text.
        reportEvent.templateVersion = json.optString(StringDecoder.decode(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(reportEvent.templateVersion)) {
            reportEvent.templateVersion = "";
        }
        reportEvent.tkPublishType = json.optInt(StringDecoder.decode(new byte[]{}, 13));
        reportEvent.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 105));
        reportEvent.errorMsg = json.optString(StringDecoder.decode(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(reportEvent.errorMsg)) {
            reportEvent.errorMsg = "";
        }
        reportEvent.campaignType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 187));
        reportEvent.ocpcActionType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 242));
        reportEvent.industryFirstLevelId = json.optInt(StringDecoder.decode(new byte[]{}, 79));
        reportEvent.adOperationType = json.optInt(StringDecoder.decode(new byte[]{}, 180));
        reportEvent.webUriSourceType = json.optInt(StringDecoder.decode(new byte[]{}, 140));
    }

    private static JSONObject buildJson(ReportEvent reportEvent, JSONObject json) {
        // A caller-supplied object is filled and returned, so any keys it already holds that are
        // not set below remain in the result.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero ids count as absent. For example, creativeId 0 writes nothing, and parsing that
        // output restores 0 through optLong's default.
        if (reportEvent.creativeId != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 68), reportEvent.creativeId);
        }
        if (reportEvent.llsid != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 235), reportEvent.llsid);
        }
        if (reportEvent.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 152), reportEvent.posId);
        }
        String templateId = reportEvent.templateId;
        // Null and empty strings are both skipped, so a null templateId that is written and then
        // read back becomes an empty string rather than null.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 223), reportEvent.templateId);
        }
        String templateVersion = reportEvent.templateVersion;
        if (templateVersion != null && !templateVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), reportEvent.templateVersion);
        }
        if (reportEvent.tkPublishType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 237), reportEvent.tkPublishType);
        }
        // An errorCode of 0 together with an empty errorMsg leaves both error keys out of the
        // output entirely.
        if (reportEvent.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 160), reportEvent.errorCode);
        }
        String errorMsg = reportEvent.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 14), reportEvent.errorMsg);
        }
        if (reportEvent.campaignType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 132), reportEvent.campaignType);
        }
        if (reportEvent.ocpcActionType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 112), reportEvent.ocpcActionType);
        }
        if (reportEvent.industryFirstLevelId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 233), reportEvent.industryFirstLevelId);
        }
        if (reportEvent.adOperationType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 182), reportEvent.adOperationType);
        }
        if (reportEvent.webUriSourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 120), reportEvent.webUriSourceType);
        }
        return json;
    }
}
