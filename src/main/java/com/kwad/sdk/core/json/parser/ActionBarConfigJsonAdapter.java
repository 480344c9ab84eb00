/*
 * Maps the close-result model of the insert-screen handler to and from a JSONObject, with one
 * integer field per key. parseJson and toJson take the generic JsonModel, cast it, and hand it to
 * one private static worker each. Reading fills both fields. Writing leaves out any field that is
 * zero, so zero and absent mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.h.jsbridge.InsertScreenHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ActionBarConfigJsonAdapter implements JsonParser {


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not an InsertScreenHandler.CloseResult.
        parseActionBarConfig((InsertScreenHandler.CloseResult) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toActionBarConfigJson((InsertScreenHandler.CloseResult) jsonModel, jsonObject);
    }

    private static void parseActionBarConfig(InsertScreenHandler.CloseResult closeResult, JSONObject jsonObject) {
        // With no JSON the model is left as it was, not reset.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric, which matches the zero that
        // toJson skips.
        closeResult.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 166));
        closeResult.resultCode = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 178));
    }

    private static JSONObject toActionBarConfigJson(InsertScreenHandler.CloseResult closeResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null target gets a fresh object, so callers can pass null and still get a result.
            jsonObject = new JSONObject();
        }
        if (closeResult.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 10), closeResult.type);
        }
        if (closeResult.resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 41), closeResult.resultCode);
        }
        return jsonObject;
    }
}
