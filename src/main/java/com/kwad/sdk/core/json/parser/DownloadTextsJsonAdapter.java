/*
 * Reads and writes a download-texts model as JSON, with both interface methods casting the model
 * and delegating to a private static helper. Parsing copies three strings and turns an absent key
 * or a JSON null into "". Building adds a key only for a field that holds text.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DownloadTextsJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseTexts((AdMatrixInfo.DownloadTexts) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildTexts((AdMatrixInfo.DownloadTexts) model, json);
    }

    private static void parseTexts(AdMatrixInfo.DownloadTexts texts, JSONObject json) {
        // A null object leaves every field unchanged rather than clearing it.
        if (json == null) {
            return;
        }

        // optString returns "" for an absent key but the text "null" for a JSON null, so the check
        // below folds both cases into "".
        texts.adActionDescription = json.optString(StringDecryptKt.decrypt(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(texts.adActionDescription)) {
            texts.adActionDescription = "";
        }
        texts.installAppLabel = json.optString(StringDecoder.decode(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(texts.installAppLabel)) {
            texts.installAppLabel = "";
        }
        texts.openAppLabel = json.optString(StringDecryptKt.decrypt(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(texts.openAppLabel)) {
            texts.openAppLabel = "";
        }
    }

    private static JSONObject buildTexts(AdMatrixInfo.DownloadTexts texts, JSONObject json) {
        // A passed-in object is filled and returned as the same instance; only a null argument
        // gets a new one.
        final var object = json == null ? new JSONObject() : json;
        // Null and "" are both skipped, so a field that was parsed from a missing key writes
        // nothing back.
        if (texts.adActionDescription != null && !texts.adActionDescription.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 217), texts.adActionDescription);
        }
        if (texts.installAppLabel != null && !texts.installAppLabel.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 198), texts.installAppLabel);
        }
        if (texts.openAppLabel != null && !texts.openAppLabel.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 112), texts.openAppLabel);
        }
        return object;
    }
}
