/*
 * Copies a ReportEvent's fields to and from an org.json JSONObject, one field per key, with every
 * key computed at run time by a StringDecoder.decode or StringCipher.decode call. The public
 * parseJson and toJson methods meet JsonParser by casting the JsonModel and handing it to private
 * static helpers. Reading uses opt getters for each field, so an absent or mistyped key gives 0,
 * false, an empty string or null, and three nested models are rebuilt through their own parseJson.
 * Writing skips zero, false, null and empty values, which the reader turns back into the same
 * defaults. Six int fields read with an explicit fallback, and all JSON objects, arrays and nested
 * models, are handed to JsonUtils on every call; the converter keeps no fields of its own.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import protect.strings.cipher.decoder.StringCipher;

import org.json.JSONObject;

/**
 * Reads a {@link ReportEvent} from JSON and writes it back. A JSON {@code null} read as a string
 * becomes an empty string; zero, {@code false} and empty string values are not written.
 */
public final class ReportJsonConverter implements JsonParser {
    /**
     * Casts the model to ReportEvent before delegating, so any other JsonModel type throws
     * ClassCastException; only the fields listed in fromJson are touched, and anything else on the
     * event keeps its value.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((ReportEvent) jsonModel, jSONObject);
    }

    /**
     * Assigns every listed field on each call, whether or not its key is present, so earlier
     * values are replaced by defaults for missing keys rather than kept; for example, an event
     * whose posId is 7 that reads an object without that key ends with posId 0.
     */
    private static void fromJson(ReportEvent reportEvent, JSONObject jSONObject) {
        // A null object returns before any assignment, which is the only case in which the event
        // keeps all its previous values.
        if (jSONObject == null) {
            return;
        }
        // optLong gives 0 when the key is missing or its value cannot be read as a number, and it
        // also accepts numeric strings, so a stored "42" yields 42; every optLong read below
        // behaves the same way.
        reportEvent.timestamp = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 19));
        // optString gives an empty string for a missing key, but for a value that is JSON null it
        // gives the text "null", which the next check handles.
        reportEvent.sessionId = jSONObject.optString(StringCipher.decode(new byte[]{}, 140));
        // JSONObject.NULL.toString() is "null", so a JSON null becomes an empty string; a genuine
        // string value "null" cannot be told apart here and also becomes empty. Every string field
        // below repeats this pair of steps, which is what lets toJson's empty-string skip
        // round-trip to the same value.
        if (JSONObject.NULL.toString().equals(reportEvent.sessionId)) {
            reportEvent.sessionId = "";
        }
        reportEvent.sequenceId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 199));
        reportEvent.channelSequenceId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 33));
        reportEvent.actionType = jSONObject.optLong(StringCipher.decode(new byte[]{}, 184));
        reportEvent.payload = jSONObject.optString(StringCipher.decode(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(reportEvent.payload)) {
            reportEvent.payload = "";
        }
        reportEvent.llsid = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 61));
        // optJSONObject yields null when the key is missing or holds a non-object value, and
        // otherwise returns the instance stored in the input, so later edits through either
        // reference show in the other.
        reportEvent.extraJson = jSONObject.optJSONObject(StringCipher.decode(new byte[]{}, 192));
        reportEvent.clientExtraJson = jSONObject.optJSONObject(StringCipher.decode(new byte[]{}, 218));
        reportEvent.posId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 23));
        // optInt narrows numbers with intValue, so a stored 3.9 reads as 3; a missing key reads as
        // 0, which toJson then leaves out.
        reportEvent.contentType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 96));
        reportEvent.realShowType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 149));
        // photoId, position and subPosition are longs, so identifiers beyond the int range read
        // without loss through optLong.
        reportEvent.photoId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 3));
        reportEvent.position = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 212));
        reportEvent.subPosition = jSONObject.optLong(StringCipher.decode(new byte[]{}, 124));
        // Durations are plain longs with no unit conversion or range check in this method; a
        // negative number in the input is kept as it is.
        reportEvent.playDuration = jSONObject.optLong(StringCipher.decode(new byte[]{}, 74));
        reportEvent.stayDuration = jSONObject.optLong(StringCipher.decode(new byte[]{}, 113));
        reportEvent.blockTimes = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 145));
        reportEvent.blockDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 241));
        reportEvent.intervalDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 116));
        reportEvent.allIntervalDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 46));
        reportEvent.loadDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 10));
        reportEvent.bufferDuration = jSONObject.optLong(StringCipher.decode(new byte[]{}, 252));
        // The fallback is computed by parsing decoded text with new Integer, which runs on every
        // read and throws NumberFormatException if that text is not a base-10 int; it is used only
        // when the key is absent or not numeric. toJson writes this field unconditionally, so a
        // stored 0 reads back as 0 instead of the fallback.
        reportEvent.contentSourceType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 181), new Integer(StringDecoder.decode(new byte[]{}, 251)).intValue());
        reportEvent.adStyle = jSONObject.optInt(StringCipher.decode(new byte[]{}, 172));
        reportEvent.entryPageSource = jSONObject.optString(StringCipher.decode(new byte[]{}, 24));
        if (JSONObject.NULL.toString().equals(reportEvent.entryPageSource)) {
            reportEvent.entryPageSource = "";
        }
        // A new URLPackage replaces any earlier one on every read, even when the key is absent, in
        // which case the object passed to its parseJson is null.
        reportEvent.urlPackage = new URLPackage();
        reportEvent.urlPackage.parseJson(jSONObject.optJSONObject(StringCipher.decode(new byte[]{}, 65)));
        // The referring package is rebuilt the same way, from a separate key.
        reportEvent.referUrlPackage = new URLPackage();
        reportEvent.referUrlPackage.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 97)));
        reportEvent.elapsedTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 26));
        reportEvent.tabName = jSONObject.optString(StringCipher.decode(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(reportEvent.tabName)) {
            reportEvent.tabName = "";
        }
        // optJSONArray, like optJSONObject, yields null for a missing or non-array value and
        // returns the stored array itself rather than a copy.
        reportEvent.entryList = jSONObject.optJSONArray(StringCipher.decode(new byte[]{}, 137));
        reportEvent.detailList = jSONObject.optJSONArray(StringCipher.decode(new byte[]{}, 84));
        // The nested stats model is rebuilt like the two URL packages, from an object that may be
        // null.
        reportEvent.reportStats = new ReportEvent.ReportStats();
        reportEvent.reportStats.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 167)));
        reportEvent.fromType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 196));
        reportEvent.closeType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 170));
        // Second of the six int fields with a parsed fallback; the same parsing rule and failure
        // case apply, and toJson writes it even when it is zero.
        reportEvent.downloadSource = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 185), new Integer(StringCipher.decode(new byte[]{}, 159)).intValue());
        reportEvent.aggregateType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 208));
        // installStatus also takes a parsed fallback, so an input lacking this key does not leave
        // it at 0 unless the parsed text is itself 0.
        reportEvent.installStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 219), new Integer(StringDecoder.decode(new byte[]{}, 8)).intValue());
        reportEvent.appPackage = jSONObject.optString(StringDecoder.decode(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(reportEvent.appPackage)) {
            reportEvent.appPackage = "";
        }
        // Error text follows the string rule: a missing key and a JSON null both end as an empty
        // string, never as null.
        reportEvent.errorMsg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(reportEvent.errorMsg)) {
            reportEvent.errorMsg = "";
        }
        // errorCode falls back to a parsed constant and is always written back, so a code of 0
        // stays 0 across a write and a read.
        reportEvent.errorCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 82), new Integer(StringCipher.decode(new byte[]{}, 56)).intValue());
        reportEvent.creativeId = jSONObject.optLong(StringCipher.decode(new byte[]{}, 70));
        reportEvent.requestUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(reportEvent.requestUrl)) {
            reportEvent.requestUrl = "";
        }
        reportEvent.appExtraJson = jSONObject.optJSONObject(StringCipher.decode(new byte[]{}, 37));
        reportEvent.appList = jSONObject.optJSONArray(StringCipher.decode(new byte[]{}, 124));
        reportEvent.downloadDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 23));
        // pageType uses a parsed fallback as well; its value can therefore only be lost on a round
        // trip if the output key itself is dropped later.
        reportEvent.pageType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 198), new Integer(StringDecoder.decode(new byte[]{}, 99)).intValue());
        reportEvent.downloadStatus = jSONObject.optInt(StringCipher.decode(new byte[]{}, 149));
        reportEvent.downloadType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 107));
        // retryCount uses optInt with no fallback, so a missing key and an explicit 0 both read as
        // 0, and toJson omits both.
        reportEvent.retryCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 29));
        reportEvent.installedApps = jSONObject.optJSONArray(StringCipher.decode(new byte[]{}, 137));
        // optBoolean is true only for a boolean true or the string "true" in any letter case;
        // anything else, including a missing key, reads as false.
        reportEvent.fromCache = jSONObject.optBoolean(StringCipher.decode(new byte[]{}, 158));
        reportEvent.sourceTag = jSONObject.optString(StringCipher.decode(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(reportEvent.sourceTag)) {
            reportEvent.sourceTag = "";
        }
        // Last of the six fallback fields; as with the others, a non-numeric value under the key
        // is treated like a missing one and gets the fallback.
        reportEvent.loadStatus = jSONObject.optInt(StringCipher.decode(new byte[]{}, 43), new Integer(StringCipher.decode(new byte[]{}, 45)).intValue());
        reportEvent.clickTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 237));
        reportEvent.showTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 73));
        reportEvent.triggerType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 168));
        reportEvent.taskName = jSONObject.optString(StringCipher.decode(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(reportEvent.taskName)) {
            reportEvent.taskName = "";
        }
        // Each timing field is read on its own; nothing here derives costTime from startTime and
        // endTime, so each must be present in the input to be set.
        reportEvent.startTime = jSONObject.optLong(StringCipher.decode(new byte[]{}, 105));
        reportEvent.endTime = jSONObject.optLong(StringCipher.decode(new byte[]{}, 68));
        reportEvent.costTime = jSONObject.optLong(StringCipher.decode(new byte[]{}, 208));
        reportEvent.intervalTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 70));
        reportEvent.extInfo = jSONObject.optString(StringDecoder.decode(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(reportEvent.extInfo)) {
            reportEvent.extInfo = "";
        }
        reportEvent.templateId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(reportEvent.templateId)) {
            reportEvent.templateId = "";
        }
        reportEvent.loadStartTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 139));
        reportEvent.loadEndTime = jSONObject.optLong(StringCipher.decode(new byte[]{}, 198));
        reportEvent.loadType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 157));
        reportEvent.templateList = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 93));
        reportEvent.templateVersionCode = jSONObject.optLong(StringCipher.decode(new byte[]{}, 225));
        reportEvent.resourceList = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 108));
        reportEvent.resourceUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(reportEvent.resourceUrl)) {
            reportEvent.resourceUrl = "";
        }
        reportEvent.resourceName = jSONObject.optString(StringCipher.decode(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(reportEvent.resourceName)) {
            reportEvent.resourceName = "";
        }
        reportEvent.resourceHash = jSONObject.optString(StringCipher.decode(new byte[]{}, 236));
        if (JSONObject.NULL.toString().equals(reportEvent.resourceHash)) {
            reportEvent.resourceHash = "";
        }
        reportEvent.resourceVersion = jSONObject.optString(StringCipher.decode(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(reportEvent.resourceVersion)) {
            reportEvent.resourceVersion = "";
        }
        reportEvent.resourceType = jSONObject.optString(StringCipher.decode(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(reportEvent.resourceType)) {
            reportEvent.resourceType = "";
        }
        // resourceCount is an int read with a 0 default, separate from resourceList, so the count
        // is not checked against the array's length.
        reportEvent.resourceCount = jSONObject.optInt(StringCipher.decode(new byte[]{}, 190));
        reportEvent.componentName = jSONObject.optString(StringCipher.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(reportEvent.componentName)) {
            reportEvent.componentName = "";
        }
        reportEvent.componentVersion = jSONObject.optString(StringCipher.decode(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(reportEvent.componentVersion)) {
            reportEvent.componentVersion = "";
        }
        reportEvent.trace = jSONObject.optString(StringCipher.decode(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(reportEvent.trace)) {
            reportEvent.trace = "";
        }
        // traceLevel and traceType are ints with a 0 default and are skipped on write when 0.
        reportEvent.traceLevel = jSONObject.optInt(StringCipher.decode(new byte[]{}, 135));
        reportEvent.traceType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 104));
        reportEvent.sdkVersion = jSONObject.optString(StringDecoder.decode(new byte[]{}, 34));
        if (JSONObject.NULL.toString().equals(reportEvent.sdkVersion)) {
            reportEvent.sdkVersion = "";
        }
        reportEvent.sdkApiVersion = jSONObject.optString(StringDecoder.decode(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(reportEvent.sdkApiVersion)) {
            reportEvent.sdkApiVersion = "";
        }
        reportEvent.appVersion = jSONObject.optString(StringCipher.decode(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(reportEvent.appVersion)) {
            reportEvent.appVersion = "";
        }
        reportEvent.sdkType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 192));
        reportEvent.requestTime = jSONObject.optLong(StringCipher.decode(new byte[]{}, 11));
        reportEvent.responseTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 71));
        reportEvent.totalTime = jSONObject.optLong(StringCipher.decode(new byte[]{}, 172));
        reportEvent.customKey = jSONObject.optString(StringCipher.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(reportEvent.customKey)) {
            reportEvent.customKey = "";
        }
        // Last string field; like the others it ends as an empty string rather than null when the
        // key is missing.
        reportEvent.customValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(reportEvent.customValue)) {
            reportEvent.customValue = "";
        }
    }

    /**
     * Casts to ReportEvent like parseJson, so another JsonModel type throws ClassCastException;
     * the target object may be null.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ReportEvent) jsonModel, jSONObject);
    }

    /**
     * Tests each field against its type default: numbers are written only when nonzero, booleans
     * only when true, and strings only when non-null and non-empty. The exceptions are the six
     * fallback ints and the JSON objects, arrays and nested models, which go to JsonUtils on every
     * call.
     */
    private static JSONObject toJson(ReportEvent reportEvent, JSONObject jSONObject) {
        // With a null argument a new object is created and returned; otherwise keys are added to
        // the caller's object, and keys this method does not write stay as they were.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Skipping zero loses nothing because fromJson reads an absent key as 0: an event with
        // timestamp 0 produces no key, and reading that output sets timestamp back to 0. A
        // negative value is nonzero and is written.
        if (reportEvent.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 194), reportEvent.timestamp);
        }
        // Null and empty strings are both left out, and fromJson reads the absent key as "", so a
        // null sessionId comes back as an empty string after a round trip.
        if (reportEvent.sessionId != null && !reportEvent.sessionId.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 191), reportEvent.sessionId);
        }
        if (reportEvent.sequenceId != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 20), reportEvent.sequenceId);
        }
        if (reportEvent.channelSequenceId != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 99), reportEvent.channelSequenceId);
        }
        if (reportEvent.actionType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 51), reportEvent.actionType);
        }
        if (reportEvent.payload != null && !reportEvent.payload.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 233), reportEvent.payload);
        }
        if (reportEvent.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 152), reportEvent.llsid);
        }
        // The two extra objects are passed with no null check, unlike the scalars above, so
        // JsonUtils.putValue receives null whenever the field is null.
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 195), reportEvent.extraJson);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 91), reportEvent.clientExtraJson);
        if (reportEvent.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 78), reportEvent.posId);
        }
        // int fields use the same nonzero test as the long ones, matching optInt's 0 for absent
        // keys.
        if (reportEvent.contentType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 66), reportEvent.contentType);
        }
        if (reportEvent.realShowType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 230), reportEvent.realShowType);
        }
        if (reportEvent.photoId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 226), reportEvent.photoId);
        }
        if (reportEvent.position != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 202), reportEvent.position);
        }
        if (reportEvent.subPosition != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 192), reportEvent.subPosition);
        }
        // Duration fields follow the zero rule, so a zero-length play or stay is absent from the
        // output rather than written as 0.
        if (reportEvent.playDuration != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 21), reportEvent.playDuration);
        }
        if (reportEvent.stayDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 16), reportEvent.stayDuration);
        }
        if (reportEvent.blockTimes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 250), reportEvent.blockTimes);
        }
        if (reportEvent.blockDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 190), reportEvent.blockDuration);
        }
        if (reportEvent.intervalDuration != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 160), reportEvent.intervalDuration);
        }
        if (reportEvent.allIntervalDuration != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 52), reportEvent.allIntervalDuration);
        }
        if (reportEvent.loadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 180), reportEvent.loadDuration);
        }
        if (reportEvent.bufferDuration != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 248), reportEvent.bufferDuration);
        }
        // Written even when 0, because fromJson would otherwise substitute its parsed fallback for
        // the missing key; downloadSource, installStatus, errorCode, pageType and loadStatus are
        // handled the same way below.
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 90), reportEvent.contentSourceType);
        if (reportEvent.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 123), reportEvent.adStyle);
        }
        // This negated null-or-empty test is equivalent to the sessionId check above and is used
        // for every remaining string field.
        if (!(reportEvent.entryPageSource == null || reportEvent.entryPageSource.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 166), reportEvent.entryPageSource);
        }
        // Nested models go through putJsonModel rather than putValue; since fromJson always
        // creates these instances, after a read they are non-null even if the input lacked their
        // keys.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 219), reportEvent.urlPackage);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 35), reportEvent.referUrlPackage);
        if (reportEvent.elapsedTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 180), reportEvent.elapsedTime);
        }
        if (!(reportEvent.tabName == null || reportEvent.tabName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 253), reportEvent.tabName);
        }
        // The lists are handed over without a null check, so a list that fromJson found missing
        // reaches putValue as null.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 12), reportEvent.entryList);
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 159), reportEvent.detailList);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 96), reportEvent.reportStats);
        if (reportEvent.fromType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 4), reportEvent.fromType);
        }
        if (reportEvent.closeType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 132), reportEvent.closeType);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 146), reportEvent.downloadSource);
        if (reportEvent.aggregateType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 161), reportEvent.aggregateType);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 63), reportEvent.installStatus);
        if (!(reportEvent.appPackage == null || reportEvent.appPackage.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 122), reportEvent.appPackage);
        }
        if (!(reportEvent.errorMsg == null || reportEvent.errorMsg.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 147), reportEvent.errorMsg);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 151), reportEvent.errorCode);
        if (reportEvent.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 246), reportEvent.creativeId);
        }
        if (!(reportEvent.requestUrl == null || reportEvent.requestUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 124), reportEvent.requestUrl);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 182), reportEvent.appExtraJson);
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 21), reportEvent.appList);
        if (reportEvent.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 216), reportEvent.downloadDuration);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 206), reportEvent.pageType);
        // downloadStatus and downloadType are zero-tested, unlike downloadSource above, because
        // fromJson reads them with a plain 0 default.
        if (reportEvent.downloadStatus != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 5), reportEvent.downloadStatus);
        }
        if (reportEvent.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 191), reportEvent.downloadType);
        }
        if (reportEvent.retryCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 32), reportEvent.retryCount);
        }
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 89), reportEvent.installedApps);
        // Only a true value is written; false is left out and reads back as false through
        // optBoolean.
        if (reportEvent.fromCache) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 125), reportEvent.fromCache);
        }
        if (!(reportEvent.sourceTag == null || reportEvent.sourceTag.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 198), reportEvent.sourceTag);
        }
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 192), reportEvent.loadStatus);
        if (reportEvent.clickTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 238), reportEvent.clickTime);
        }
        if (reportEvent.showTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 236), reportEvent.showTime);
        }
        if (reportEvent.triggerType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 165), reportEvent.triggerType);
        }
        if (!(reportEvent.taskName == null || reportEvent.taskName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 43), reportEvent.taskName);
        }
        // Timing fields are written one by one under the zero rule, so a costTime of 0 is dropped
        // even when startTime and endTime are both set.
        if (reportEvent.startTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 220), reportEvent.startTime);
        }
        if (reportEvent.endTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 189), reportEvent.endTime);
        }
        if (reportEvent.costTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 234), reportEvent.costTime);
        }
        if (reportEvent.intervalTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 15), reportEvent.intervalTime);
        }
        if (!(reportEvent.extInfo == null || reportEvent.extInfo.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 202), reportEvent.extInfo);
        }
        if (!(reportEvent.templateId == null || reportEvent.templateId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 214), reportEvent.templateId);
        }
        if (reportEvent.loadStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 14), reportEvent.loadStartTime);
        }
        if (reportEvent.loadEndTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 66), reportEvent.loadEndTime);
        }
        if (reportEvent.loadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 24), reportEvent.loadType);
        }
        // Template and resource lists are passed unconditionally like the other arrays, while the
        // version code beside them is skipped when 0.
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 61), reportEvent.templateList);
        if (reportEvent.templateVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 159), reportEvent.templateVersionCode);
        }
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 89), reportEvent.resourceList);
        if (!(reportEvent.resourceUrl == null || reportEvent.resourceUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 27), reportEvent.resourceUrl);
        }
        if (!(reportEvent.resourceName == null || reportEvent.resourceName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 192), reportEvent.resourceName);
        }
        if (!(reportEvent.resourceHash == null || reportEvent.resourceHash.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 89), reportEvent.resourceHash);
        }
        if (!(reportEvent.resourceVersion == null || reportEvent.resourceVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 219), reportEvent.resourceVersion);
        }
        if (!(reportEvent.resourceType == null || reportEvent.resourceType.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 207), reportEvent.resourceType);
        }
        // resourceCount is an int written only when nonzero; a count of 0 reads back as 0 through
        // optInt.
        if (reportEvent.resourceCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 183), reportEvent.resourceCount);
        }
        if (!(reportEvent.componentName == null || reportEvent.componentName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 93), reportEvent.componentName);
        }
        if (!(reportEvent.componentVersion == null || reportEvent.componentVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 128), reportEvent.componentVersion);
        }
        if (!(reportEvent.trace == null || reportEvent.trace.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 64), reportEvent.trace);
        }
        if (reportEvent.traceLevel != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 121), reportEvent.traceLevel);
        }
        if (reportEvent.traceType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 157), reportEvent.traceType);
        }
        // Version strings follow the string rule, so a version recorded as empty is
        // indistinguishable from one never set.
        if (!(reportEvent.sdkVersion == null || reportEvent.sdkVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 254), reportEvent.sdkVersion);
        }
        if (!(reportEvent.sdkApiVersion == null || reportEvent.sdkApiVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 105), reportEvent.sdkApiVersion);
        }
        if (!(reportEvent.appVersion == null || reportEvent.appVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 106), reportEvent.appVersion);
        }
        if (reportEvent.sdkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 41), reportEvent.sdkType);
        }
        if (reportEvent.requestTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 80), reportEvent.requestTime);
        }
        if (reportEvent.responseTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 144), reportEvent.responseTime);
        }
        if (reportEvent.totalTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 237), reportEvent.totalTime);
        }
        // The custom key and value are checked separately, so either can be written without the
        // other.
        if (!(reportEvent.customKey == null || reportEvent.customKey.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 208), reportEvent.customKey);
        }
        if (!(reportEvent.customValue == null || reportEvent.customValue.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 192), reportEvent.customValue);
        }
        // Returns the object it filled, which is the caller's own when one was passed in, so the
        // result can be used directly or ignored.
        return jSONObject;
    }
}
