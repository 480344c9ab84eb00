/*
 * Maps a TkResponse's status, error code, error reason and type to and from JSON. Parsing
 * overwrites all four fields from the given object and turns a JSON null string into an empty one.
 * Writing adds only the fields that differ from their defaults, into the caller's object or a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.components.core.webview.tachikoma.model.TkResponse;
import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

import org.json.JSONObject;

/**
 * Reads and writes {@link TkResponse} from and to JSON.
 */
public final class TachikomaErrorConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseTachikomaError((TkResponse) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toTachikomaErrorJson((TkResponse) model, json);
    }

    private static void parseTachikomaError(TkResponse tkResponse, JSONObject json) {
        if (json == null) {
            return;
        }
        tkResponse.status = json.optString(GfKj.oooO000(new byte[]{}, 222));
        // optString returns the text null for a JSON null, and that text, like a literal string
        // null, is stored as an empty string.
        if (JSONObject.NULL.toString().equals(tkResponse.status)) {
            tkResponse.status = "";
        }
        // Missing or non-numeric values leave errorCode and type at 0.
        tkResponse.errorCode = json.optInt(GfKj.oooO000(new byte[]{}, 17));
        tkResponse.errorReason = json.optString(oooO000.oooO000(new byte[]{}, 73));
        if (JSONObject.NULL.toString().equals(tkResponse.errorReason)) {
            tkResponse.errorReason = "";
        }
        tkResponse.type = json.optInt(GfKj.oooO000(new byte[]{}, 155));
    }

    private static JSONObject toTachikomaErrorJson(TkResponse tkResponse, JSONObject json) {
        // Passing an existing object lets the fields be added to it; null starts a fresh one.
        if (json == null) {
            json = new JSONObject();
        }
        String status = tkResponse.status;
        // A null or empty status is skipped, so parsing the result yields an empty string again.
        if (status != null && !status.equals("")) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 192), tkResponse.status);
        }
        if (tkResponse.errorCode != 0) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 197), tkResponse.errorCode);
        }
        String errorReason = tkResponse.errorReason;
        if (errorReason != null && !errorReason.equals("")) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 225), tkResponse.errorReason);
        }
        if (tkResponse.type != 0) {
            JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 78), tkResponse.type);
        }
        return json;
    }
}
