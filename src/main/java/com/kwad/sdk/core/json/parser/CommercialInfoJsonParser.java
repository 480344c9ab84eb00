/*
 * Converts CommercialInfo report records to and from org.json under the JsonParser contract. The
 * two public methods only cast the model and pass it to static helpers. Parsing fills the status,
 * report type, request id, URL and request type, using defaults for missing keys. Building writes
 * back only the non-default fields, into the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import static app.util.crypto.StringDecryptKt.decrypt2;

import org.json.JSONObject;

public final class CommercialInfoJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCommercialInfo((CommercialInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildCommercialInfoJson((CommercialInfo) jsonModel, jSONObject);
    }


    private static void parseCommercialInfo(CommercialInfo commercialInfo, JSONObject jSONObject) {
        // With no JSON, the record keeps its current values.
        if (jSONObject == null) {
            return;
        }
        // status, reportType and requestType read as 0 when their keys are missing or not numeric,
        // so 0 also means unset.
        commercialInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 18));
        commercialInfo.reportType = jSONObject.optInt(decrypt2(new byte[]{}, 42));
        // A JSON null arrives here as the text "null" and is reset to empty text. Callers
        // therefore see one empty value for both a missing id and a null id.
        commercialInfo.requestId = jSONObject.optString(decrypt2(new byte[]{}, 9));
        if (jSONObject.NULL.toString().equals(commercialInfo.requestId)) {
            commercialInfo.requestId = "";
        }
        commercialInfo.requestUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 252));
        if (jSONObject.NULL.toString().equals(commercialInfo.requestUrl)) {
            commercialInfo.requestUrl = "";
        }
        commercialInfo.requestType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 108));
    }

    private static JSONObject buildCommercialInfoJson(CommercialInfo commercialInfo, JSONObject jSONObject) {
        // A new object is created only for a null target. The result is whichever object received
        // the entries.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero codes are skipped. For example, status 0 adds nothing, while status 2 adds one
        // entry.
        if (commercialInfo.status != 0) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 75), commercialInfo.status);
        }
        if (commercialInfo.reportType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 22), commercialInfo.reportType);
        }
        // A null or empty id or URL is left out, which matches what parsing produces for missing
        // keys.
        if ((commercialInfo.requestId != null) && (!commercialInfo.requestId.equals(""))) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 237), commercialInfo.requestId);
        }
        if ((commercialInfo.requestUrl != null) && (!commercialInfo.requestUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 95), commercialInfo.requestUrl);
        }
        if (commercialInfo.requestType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 187), commercialInfo.requestType);
        }
        return jSONObject;
    }
}
