/*
 * Converts a NativeAdMonitor.NativeReportMsg, an int state plus container type and name strings,
 * to and from a JSONObject. The interface methods cast the model and call private static helpers.
 * Reading uses opt* getters, so absent keys give 0 or "", and the JSON-null text is also mapped to
 * "". Writing leaves out a zero state and any null or empty string, so the output holds only
 * fields that carry a value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.nativead.monitor.NativeAdMonitor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class NativeReportMsgJsonParser implements JsonParser {
    private static void parseFromJson(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        nativeReportMsg.state = jsonObject.optInt(StringDecoder.decode(new byte[0], 241));
        nativeReportMsg.containerType = jsonObject.optString(StringDecryptKt.decrypt2(new byte[0], 217));
        // A JSON null reaches optString as the text "null"; resetting it keeps containerType empty
        // instead of holding that literal word.
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerType)) {
            nativeReportMsg.containerType = "";
        }
        nativeReportMsg.containerName = jsonObject.optString(StringDecryptKt.decrypt2(new byte[0], 31));
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerName)) {
            nativeReportMsg.containerName = "";
        }
    }

    private static JSONObject toJson(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int state = nativeReportMsg.state;
        // A zero state cannot be told apart from a missing one, so it is not written; e.g. state 3
        // is emitted and state 0 is not.
        if (state != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 44), state);
        }
        String containerType = nativeReportMsg.containerType;
        if (containerType != null && !containerType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 44), nativeReportMsg.containerType);
        }
        String containerName = nativeReportMsg.containerName;
        if (containerName != null && !containerName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 153), nativeReportMsg.containerName);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((NativeAdMonitor.NativeReportMsg) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((NativeAdMonitor.NativeReportMsg) model, jsonObject);
    }
}
