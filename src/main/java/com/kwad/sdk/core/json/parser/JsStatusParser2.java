/*
 * Converts a JsStatusInfo model to and from a JSONObject, holding only its integer status, as a
 * JsonParser. parseJson and toJson cast the model and hand it to private helpers. Each helper
 * reads or writes one key, and that key is produced at run time by a decoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsPageStatusHandler.JsStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class JsStatusParser2
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonData) {
        parseStatusInfo((JsStatusInfo) jsonModel, jsonData);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonData) {
        return statusInfoToJson((JsStatusInfo) jsonModel, jsonData);
    }

    /**
     * A null jsonData leaves status unchanged. A missing or non-numeric value sets status to 0.
     */
    private static void parseStatusInfo(JsStatusInfo jsonModel, JSONObject jsonData) {
        if (jsonData == null) {
            return;
        }

        jsonModel.status = jsonData
                .optInt(StringDecoder.decode(new byte[]{}, 244));
    }

    /**
     * A null jsonData gets a new object. Otherwise the caller's object is filled and returned.
     */
    private static JSONObject statusInfoToJson(JsStatusInfo jsonModel, JSONObject jsonData) {
        if (jsonData == null) {
            jsonData = new JSONObject();
        }

        // A status of 0 is not written, and a missing key parses back to 0.
        if (jsonModel.status != 0) {
            JsonUtils.putValue(jsonData, StringDecryptKt
                    .decrypt2(new byte[]{}, 253), jsonModel.status);
        }
        return jsonData;
    }
}
