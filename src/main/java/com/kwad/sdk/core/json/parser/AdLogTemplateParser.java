/*
 * Converts an AdLogReport.AdLogTemplate between its fields and a JSONObject, one template record
 * at a time. parseJson and toJson cast the model and hand it to private static helpers, so the
 * class keeps no state and one instance can serve any number of records. Reading fills each field
 * from its key using org.json defaults. Writing leaves out fields still at their default, so the
 * output holds only values that were set. Keys come from StringDecoder.decode and
 * StringDecryptKt.decrypt2 calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLogReport;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdLogTemplateParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any other JsonModel type. A null model passes the
        // cast and only fails once parseTemplate assigns a field from a non-null object.
        parseTemplate((AdLogReport.AdLogTemplate) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildTemplateJson((AdLogReport.AdLogTemplate) jsonModel, jsonObject);
    }

    /**
     * Fills the template in place. A null object leaves every field as it was rather than
     * resetting it. optInt yields 0 for a missing key or a non-numeric value, and turns a numeric
     * string such as "12" into 12.
     */
    private static void parseTemplate(AdLogReport.AdLogTemplate adLogTemplate, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adLogTemplate.templateType = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 202));
        adLogTemplate.templateId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 177));
        // When the key holds JSON null, optString returns the text "null", so this check turns it
        // into "". A real string "null" becomes "" too.
        if (JSONObject.NULL.toString().equals(adLogTemplate.templateId)) {
            adLogTemplate.templateId = "";
        }
        adLogTemplate.templateVersion = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(adLogTemplate.templateVersion)) {
            adLogTemplate.templateVersion = "";
        }
        adLogTemplate.templateUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 236));
        if (JSONObject.NULL.toString().equals(adLogTemplate.templateUrl)) {
            adLogTemplate.templateUrl = "";
        }
        adLogTemplate.pageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 166));
        if (JSONObject.NULL.toString().equals(adLogTemplate.pageName)) {
            adLogTemplate.pageName = "";
        }
        // Unlike the other ints, loadStatus falls back to a default parsed with new Integer from a
        // decoded string. That parse runs on every call, even when the key is present, and throws
        // NumberFormatException if the string is not a decimal int.
        adLogTemplate.loadStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 219), new Integer(StringDecoder.decode(new byte[]{}, 183)).intValue());
        adLogTemplate.loadTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 251));
        adLogTemplate.renderTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 218));
        adLogTemplate.downloadTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 197));
        adLogTemplate.parseTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 180));
        // optBoolean gives true for boolean true or the string "true" in any case, and false
        // otherwise, including for a missing key.
        adLogTemplate.fromCache = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 36));
        adLogTemplate.errorMessage = jsonObject.optString(StringDecoder.decode(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(adLogTemplate.errorMessage)) {
            adLogTemplate.errorMessage = "";
        }
        adLogTemplate.errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 178));
        adLogTemplate.retryCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 209));
        adLogTemplate.resultCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 137));
    }

    /**
     * Writes into the caller's object when one is passed, overwriting any matching keys, and
     * returns that same instance. Only a null argument creates a new object. Each field is skipped
     * while at its default: 0 for ints, false for the flag, null or "" for strings. For example,
     * templateType 3 is written, but templateType 0 adds no key.
     */
    private static JSONObject buildTemplateJson(AdLogReport.AdLogTemplate adLogTemplate, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int templateType = adLogTemplate.templateType;
        if (templateType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 198), templateType);
        }
        String templateId = adLogTemplate.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 141), adLogTemplate.templateId);
        }
        String templateVersion = adLogTemplate.templateVersion;
        if (templateVersion != null && !templateVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 13), adLogTemplate.templateVersion);
        }
        String templateUrl = adLogTemplate.templateUrl;
        if (templateUrl != null && !templateUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 22), adLogTemplate.templateUrl);
        }
        String pageName = adLogTemplate.pageName;
        if (pageName != null && !pageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 133), adLogTemplate.pageName);
        }
        // loadStatus is the only field written unconditionally, so a status of 0 still produces a
        // key, whereas loadTime 0 is left out.
        JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 225), adLogTemplate.loadStatus);
        int loadTime = adLogTemplate.loadTime;
        if (loadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 254), loadTime);
        }
        int renderTime = adLogTemplate.renderTime;
        if (renderTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 10), renderTime);
        }
        int downloadTime = adLogTemplate.downloadTime;
        if (downloadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 226), downloadTime);
        }
        int parseTime = adLogTemplate.parseTime;
        if (parseTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 136), parseTime);
        }
        boolean fromCache = adLogTemplate.fromCache;
        // Only true is written. A missing key and false read the same through optBoolean.
        if (fromCache) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 154), fromCache);
        }
        String errorMessage = adLogTemplate.errorMessage;
        if (errorMessage != null && !errorMessage.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 141), adLogTemplate.errorMessage);
        }
        int errorCode = adLogTemplate.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 94), errorCode);
        }
        int retryCount = adLogTemplate.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 125), retryCount);
        }
        int resultCode = adLogTemplate.resultCode;
        if (resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 136), resultCode);
        }
        return jsonObject;
    }
}
