/*
 * Converts a ToggleInfo, holding one boolean enabled flag, to and from JSON through the JsonParser
 * interface.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.ToggleInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ToggleJsonAdapter implements JsonParser {
    private static void readJson(ToggleInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key, or a value that is neither a boolean nor a "true"/"false" string, reads
        // as false.
        info.enabled = json.optBoolean(StringDecryptKt.decrypt(new byte[0], 75));
    }

    /**
     * false is the default and is not written, so a disabled toggle gives an empty object; the
     * given object is reused when non-null, and otherwise a new one is created.
     */
    private static JSONObject writeJson(ToggleInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.enabled) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 172), info.enabled);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((ToggleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((ToggleInfo) model, json);
    }
}
