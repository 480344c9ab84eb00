/*
 * Converts a TkJsStateHandler.TkJsState, an enabled flag plus an int readyState, to and from JSON.
 * parseJson and toJson cast the model and delegate to readJson and writeJson. Absent keys read as
 * false and 0, and those same defaults are dropped on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.handler.TkJsStateHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class ReadyStateJsonAdapter implements JsonParser {
    private static void readJson(TkJsStateHandler.TkJsState state, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean also accepts the strings "true" and "false" in any case; any other value
        // gives false.
        state.enabled = json.optBoolean(StringDecoder.decode(new byte[0], 81));
        state.readyState = json.optInt(StringDecoder.decode(new byte[0], 5));
    }

    /**
     * For a state with enabled true and readyState 0, the result holds only the enabled key; with
     * both at their defaults it stays empty.
     */
    private static JSONObject writeJson(TkJsStateHandler.TkJsState state, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only non-default values are written.
        if (state.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 192), state.enabled);
        }
        if (state.readyState != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 56), state.readyState);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((TkJsStateHandler.TkJsState) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((TkJsStateHandler.TkJsState) model, json);
    }
}
