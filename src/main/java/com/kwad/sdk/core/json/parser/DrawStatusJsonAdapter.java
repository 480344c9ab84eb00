/*
 * Converts a draw-status model (a status, a material type and URL, and a play duration) to and
 * from JSON, with the interface methods casting the model and calling private static helpers.
 * Absent numeric keys read as 0, an absent or null URL reads as "", and building skips exactly
 * those values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DrawStatusJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseDrawStatus((DrawStatusInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildDrawStatus((DrawStatusInfo) model, json);
    }

    private static void parseDrawStatus(DrawStatusInfo status, JSONObject json) {
        if (json == null) {
            return;
        }

        status.status = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 20));
        status.materialType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 247));
        status.materialUrl = json.optString(StringDecoder.decode(new byte[]{}, 31));
        // optString returns "null" for a JSON null, which is replaced with "" so that it matches
        // the absent-key case.
        if (JSONObject.NULL.toString().equals(status.materialUrl)) {
            status.materialUrl = "";
        }
        status.playDuration = json.optLong(StringDecoder.decode(new byte[]{}, 198));
    }

    private static JSONObject buildDrawStatus(DrawStatusInfo status, JSONObject json) {
        // When an object is passed, the keys are appended to it; a null argument yields a new
        // object.
        final var object = json == null ? new JSONObject() : json;
        if (status.status != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 77), status.status);
        }
        if (status.materialType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 173), status.materialType);
        }
        if (status.materialUrl != null && !status.materialUrl.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 118), status.materialUrl);
        }
        // A play duration of 0 cannot be told apart from no duration, so it is never written.
        if (status.playDuration != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 159), status.playDuration);
        }
        return object;
    }
}
