/*
 * Serialises an SDKInitMsg report (interval and duration times, a status, error text and several
 * integer counters) to and from a JSONObject. parseJson and toJson cast the JsonModel to
 * SDKInitMsg and delegate to private static helpers that read or write one key per field, with key
 * strings built at each call by StringDecoder.decode or StringDecryptKt.decrypt2. Missing values
 * read back as zero or empty, and the writer omits them again, except for initStatus.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SdkInitMsgJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseInitMsg((SDKInitMsg) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toInitMsgJson((SDKInitMsg) jsonModel, json);
    }

    /**
     * Returns without change for a null object; otherwise every field is overwritten, so absent
     * keys reset the longs and ints to 0 and errorReason to "".
     */
    private static void parseInitMsg(SDKInitMsg initMsg, JSONObject json) {
        if (json == null) {
            return;
        }
        initMsg.launchIntervalTime = json.optLong(StringDecoder.decode(new byte[0], 252));
        initMsg.totalDurationTime = json.optLong(StringDecryptKt.decrypt2(new byte[0], 120));
        // Unlike the other ints, initStatus has a fallback other than 0: when the key is missing
        // or unreadable, optInt returns the number that new Integer parses from a second decoded
        // string. That parse runs on every call, even when the key is present, because arguments
        // are evaluated first.
        initMsg.initStatus = json.optInt(StringDecryptKt.decrypt2(new byte[0], 135), new Integer(StringDecryptKt.decrypt2(new byte[0], 228)).intValue());
        initMsg.errorReason = json.optString(StringDecryptKt.decrypt2(new byte[0], 202));
        // Turns the "null" text that optString gives for a JSON null into "".
        if (JSONObject.NULL.toString().equals(initMsg.errorReason)) {
            initMsg.errorReason = "";
        }
        initMsg.initCount = json.optInt(StringDecryptKt.decrypt2(new byte[0], 226));
        initMsg.initProcess = json.optInt(StringDecryptKt.decrypt2(new byte[0], 20));
        initMsg.initThread = json.optInt(StringDecoder.decode(new byte[0], 187));
        initMsg.intDynamicSDK = json.optInt(StringDecryptKt.decrypt2(new byte[0], 80));
        initMsg.intBuildNumber = json.optInt(StringDecryptKt.decrypt2(new byte[0], 132));
    }

    /**
     * Writes into json, or into a new object when it is null, and returns that object; zero
     * numbers and a null or empty errorReason are skipped.
     */
    private static JSONObject toInitMsgJson(SDKInitMsg initMsg, JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        if (initMsg.launchIntervalTime != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[0], 116), initMsg.launchIntervalTime);
        }
        if (initMsg.totalDurationTime != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[0], 33), initMsg.totalDurationTime);
        }
        // initStatus is written unconditionally, so a status of 0 still appears in the output,
        // unlike every other numeric field here.
        JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 32), initMsg.initStatus);
        if (initMsg.errorReason != null && !initMsg.errorReason.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 10), initMsg.errorReason);
        }
        // This counter and the ones after it follow the same rule: 0 is treated as absent, so a
        // real count of zero is not written.
        if (initMsg.initCount != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[0], 131), initMsg.initCount);
        }
        if (initMsg.initProcess != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 194), initMsg.initProcess);
        }
        if (initMsg.initThread != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[0], 171), initMsg.initThread);
        }
        if (initMsg.intDynamicSDK != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 137), initMsg.intDynamicSDK);
        }
        if (initMsg.intBuildNumber != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 71), initMsg.intBuildNumber);
        }
        return result;
    }
}
