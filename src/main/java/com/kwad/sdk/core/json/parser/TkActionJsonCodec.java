/*
 * Converts a TkAction model, which holds a string key, two integer codes and a string payload, to
 * and from a JSONObject. parseJson reads all four fields and maps the text "null" to "", and
 * toJson writes only the non-default ones. Both public methods cast the generic model and delegate
 * to private static workers. A null object is ignored when parsing and replaced by a new one when
 * building.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkAction;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TkActionJsonCodec implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not a TkAction.
        parseTkAction((TkAction) jsonModel, json);
    }

    private static void parseTkAction(TkAction jsonField, JSONObject json) {
        if (json == null) {
            return;
        }
        // a literal "null" string is stored as empty
        jsonField.actionKey = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 148));
        // A JSON null comes back from optString as the text "null", so this check keeps the key as
        // an empty string instead.
        if (JSONObject.NULL.toString().equals(jsonField.actionKey)) {
            jsonField.actionKey = "";
        }
        // Both integer reads fall back to 0 when the key is missing or not numeric.
        jsonField.actionType = json.optInt(StringDecoder.decode(new byte[]{}, 45));
        jsonField.actionCode = json.optInt(StringDecoder.decode(new byte[]{}, 173));
        // actionData gets the same "null"-to-empty treatment, so neither string field is null
        // after a parse.
        jsonField.actionData = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(jsonField.actionData)) {
            jsonField.actionData = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildTkAction((TkAction) jsonModel, json);
    }

    private static JSONObject buildTkAction(TkAction jsonField, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // default values are left out
        if (jsonField.actionKey != null && !jsonField.actionKey.equals("")) {
            // An actionKey that is null or "" writes nothing, so an empty key and an absent key
            // produce the same output.
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 118), jsonField.actionKey);
        }
        if (jsonField.actionType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 161), jsonField.actionType);
        }
        // A code of 0 is omitted; actionType 3 with actionCode 0 adds only one integer entry.
        if (jsonField.actionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 184), jsonField.actionCode);
        }
        if (jsonField.actionData != null && !jsonField.actionData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 43), jsonField.actionData);
        }
        // The returned object is the one passed in, or the new one created above when null was
        // given.
        return json;
    }
}
