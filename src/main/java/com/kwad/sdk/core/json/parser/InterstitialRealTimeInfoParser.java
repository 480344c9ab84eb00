/*
 * Serializes InterstitialRealTimeInfo to and from JSON: two long values, renderType and
 * monitorIndex, plus a materialUrl string. Reading maps missing data to 0 or an empty string.
 * Writing omits those same empty values, so absent and empty fields look the same in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((InterstitialRealTimeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((InterstitialRealTimeInfo) jsonModel, jsonObject);
    }

    private static void readFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jsonObject) {
        // Null input returns before any field is touched, leaving earlier values in place.
        if (jsonObject == null) {
            return;
        }

        String str = StringDecryptKt.decrypt2(new byte[]{}, 106);
        // optLong yields 0 when the key is missing or the value cannot be read as a number.
        interstitialRealTimeInfo.renderType = jsonObject.optLong(str);

        String str2 = StringDecryptKt.decrypt2(new byte[]{}, 28);
        interstitialRealTimeInfo.monitorIndex = jsonObject.optLong(str2);

        String str3 = StringDecryptKt.decrypt2(new byte[]{}, 101);
        // optString returns an empty string for a missing key rather than null, so after this
        // block materialUrl is never null.
        interstitialRealTimeInfo.materialUrl = jsonObject.optString(str3);
        // optString turns a JSON null into the text "null"
        if ("null".equals(interstitialRealTimeInfo.materialUrl)) {
            interstitialRealTimeInfo.materialUrl = "";
        }
    }

    private static JSONObject writeFields(InterstitialRealTimeInfo interstitialRealTimeInfo,
                                          JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Zero values are skipped; any non-zero value, including a negative one, is written.
        if (interstitialRealTimeInfo.renderType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 93),
                    interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 166),
                    interstitialRealTimeInfo.monitorIndex);
        }
        // Both null and empty URLs are left out; the null test comes first, so equals is never
        // called on null.
        if (interstitialRealTimeInfo.materialUrl != null && !interstitialRealTimeInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 251),
                    interstitialRealTimeInfo.materialUrl);
        }
        return jsonObject;
    }
}
