/*
 * Converts a Status model's integer code to and from a JSONObject; the JsonParser methods cast the
 * model and delegate to a private reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.Status;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class StatusParser implements JsonParser { // com.kwad.sdk.core.JsonParser
    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeStatus((Status) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readStatus((Status) model, jSONObject);
    }

    private static void readStatus(Status status, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback for a missing or non-numeric entry comes from parsing a decoded string with
        // new Integer, which throws NumberFormatException if that text is not an integer.
        status.code = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 236), new Integer(StringDecoder.decode(new byte[]{96}, 58)).intValue());
    }

    private static JSONObject writeStatus(Status status, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Code is written unconditionally, so a code of 0 still produces an entry.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 4), status.code);
        return jSONObject;
    }
}
