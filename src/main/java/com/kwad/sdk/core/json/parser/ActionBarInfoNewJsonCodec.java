/*
 * Converts an AdMatrixInfo.ActionBarInfoNew model to and from a JSONObject through the JsonParser
 * interface. parseJson casts the model and reads two numeric fields, and toJson casts it and
 * writes those fields back. Each JSON key name is produced at call time by a
 * StringDecryptKt.decrypt2 or StringDecoder.decode call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ActionBarInfoNewJsonCodec implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if any other JsonModel type is passed in.
        parseActionBarInfoNew((AdMatrixInfo.ActionBarInfoNew) jsonModel, json);
    }

    private static void parseActionBarInfoNew(AdMatrixInfo.ActionBarInfoNew jsonField, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong returns 0 when the key is missing or not numeric, so a partial object still
        // parses, and an absent entry resets the field to 0.
        jsonField.maxTimeOut = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 146));
        jsonField.cardType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 65));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildActionBarInfoNew((AdMatrixInfo.ActionBarInfoNew) jsonModel, json);
    }

    private static JSONObject buildActionBarInfoNew(AdMatrixInfo.ActionBarInfoNew jsonField, JSONObject json) {
        if (json == null) {
            // A null target gets a fresh object; a non-null one is filled in place and the same
            // instance is returned.
            json = new JSONObject();
        }
        // default values are left out
        if (jsonField.maxTimeOut != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 86), jsonField.maxTimeOut);
        }
        if (jsonField.cardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), jsonField.cardType);
        }
        return json;
    }
}
