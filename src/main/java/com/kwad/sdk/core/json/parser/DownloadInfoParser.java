/*
 * Serialises the download fields of a CommercialStatBuilder to a JSONObject and reads them back;
 * the JsonParser methods cast the model and delegate to a private reader and writer. Text fields
 * default to "" and the size and time fields to 0 when absent. The writer leaves out zero numbers
 * and null or empty text. Key names come from decode calls made at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.commercial.CommercialStatBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DownloadInfoParser implements JsonParser { // com.kwad.sdk.core.JsonParser
    /**
     * Throws ClassCastException if the model is not a CommercialStatBuilder.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeDownloadInfo((CommercialStatBuilder) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readDownloadInfo((CommercialStatBuilder) model, jSONObject);
    }

    private static void readDownloadInfo(CommercialStatBuilder commercialStatBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        commercialStatBuilder.downloadUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(commercialStatBuilder.downloadUrl)) {
            commercialStatBuilder.downloadUrl = "";
        }
        // Sizes and start time are read as long, so values above the int range are kept; a missing
        // entry yields 0.
        commercialStatBuilder.fileSize = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 233));
        commercialStatBuilder.downloadedSize = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 227));
        commercialStatBuilder.startTime = jSONObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 80));
        commercialStatBuilder.filePath = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 244));
        // Turns the text "null" that optString gives for a JSON null into "".
        if (JSONObject.NULL.toString().equals(commercialStatBuilder.filePath)) {
            commercialStatBuilder.filePath = "";
        }
    }

    private static JSONObject writeDownloadInfo(CommercialStatBuilder commercialStatBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = commercialStatBuilder.downloadUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 6), commercialStatBuilder.downloadUrl);
        }
        // A zero long is not written: a fileSize of 0 adds nothing, while a fileSize of 1048576
        // adds that value.
        long j = commercialStatBuilder.fileSize;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 240), j);
        }
        long j2 = commercialStatBuilder.downloadedSize;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 108), j2);
        }
        long j3 = commercialStatBuilder.startTime;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 180), j3);
        }
        String str2 = commercialStatBuilder.filePath;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 179), commercialStatBuilder.filePath);
        }
        // Returns the filled object, which is the caller's when one was passed.
        return jSONObject;
    }
}
