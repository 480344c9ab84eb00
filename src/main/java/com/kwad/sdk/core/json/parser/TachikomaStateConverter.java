/*
 * Copies a TachikomaState's code and two flags between the model and a JSONObject. parseJson and
 * toJson only cast the model and hand it to the private static readState and writeState, which do
 * the work.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaStateConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel tachikomaState, JSONObject json) {
        // The cast throws ClassCastException if any other kind of JsonModel is passed in.
        readState((TachikomaState) tachikomaState, json);
    }

    @Override
    public final JSONObject toJson(JsonModel state, JSONObject json) {
        return writeState((TachikomaState) state, json);
    }

    private static void readState(TachikomaState state, JSONObject json) {
        // A null object leaves the state untouched rather than resetting its fields to defaults.
        if (json == null) {
            return;
        }
        // The opt getters return 0 or false for missing or mistyped keys, so absent data reads as
        // the default.
        state.stateCode = json.optInt(StringDecoder.decode(new byte[]{}, 117));
        state.hasLoaded = json.optBoolean(StringDecoder.decode(new byte[]{}, 229));
        state.hasError = json.optBoolean(StringDecoder.decode(new byte[]{}, 134));
    }

    private static JSONObject writeState(TachikomaState state, JSONObject json) {
        // Callers may pass null to get a fresh object; otherwise entries are added to the given
        // object, which is then returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Default values (0 and false) are skipped, so a default state writes nothing, and reading
        // that back gives the same defaults.
        if (state.stateCode != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 28), state.stateCode);
        }
        if (state.hasLoaded) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 103), state.hasLoaded);
        }
        if (state.hasError) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 200), state.hasError);
        }
        return json;
    }
}
