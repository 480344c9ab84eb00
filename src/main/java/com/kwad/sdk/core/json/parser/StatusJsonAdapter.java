/*
 * Converts a StatusHandler.StatusInfo, a single int status, to and from JSON; parseJson and toJson
 * cast the model and call readJson and writeJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class StatusJsonAdapter implements JsonParser {
    private static void readJson(StatusHandler.StatusInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // An absent or non-numeric status reads as 0.
        info.status = json.optInt(StringDecryptKt.decrypt(new byte[0], 149));
    }

    /**
     * A status of 0 is not written, so it cannot be told apart from a missing key once read back;
     * a status of 2 yields one entry.
     */
    private static JSONObject writeJson(StatusHandler.StatusInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 207), info.status);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((StatusHandler.StatusInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((StatusHandler.StatusInfo) model, json);
    }
}
