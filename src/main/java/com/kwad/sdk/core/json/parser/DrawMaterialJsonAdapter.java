/*
 * Converts a draw-material model to and from JSON through two private static helpers, which the
 * interface methods call after casting the model. Parsing reads two strings, several ints and
 * three longs; optInt and optLong give 0 for a missing or non-numeric key, and the strings get the
 * same "null"-to-"" folding used elsewhere. Building works the other way and keeps the output
 * sparse: a number is written only when it is non-zero, and a string only when it is non-null and
 * non-empty. Zero and empty values, which parsing produces for absent keys, are therefore left
 * out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawMaterialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DrawMaterialJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseDrawMaterial((DrawMaterialInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildDrawMaterial((DrawMaterialInfo) model, json);
    }

    private static void parseDrawMaterial(DrawMaterialInfo material, JSONObject json) {
        // With a null object the model keeps whatever values it already had.
        if (json == null) {
            return;
        }

        material.status = json.optInt(StringDecoder.decode(new byte[]{}, 151));
        material.methodName = json.optString(StringDecryptKt.decrypt(new byte[]{}, 112));
        // A JSON null read through optString comes back as "null" and is reset to "" here;
        // materialUrl gets the same treatment below.
        if (JSONObject.NULL.toString().equals(material.methodName)) {
            material.methodName = "";
        }
        material.materialType = json.optInt(StringDecoder.decode(new byte[]{}, 205));
        material.materialUrl = json.optString(StringDecoder.decode(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(material.materialUrl)) {
            material.materialUrl = "";
        }
        material.adNum = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 130));
        // optLong also accepts numeric strings and doubles, so a fractional value such as 12.9 is
        // truncated to 12.
        material.loadTime = json.optLong(StringDecoder.decode(new byte[]{}, 114));
        material.renderTime = json.optLong(StringDecoder.decode(new byte[]{}, 12));
        material.elapsedTime = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 61));
        material.renderType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 127));
        material.renderScene = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 35));
        material.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 205));
    }

    private static JSONObject buildDrawMaterial(DrawMaterialInfo material, JSONObject json) {
        // A given object is filled in place and returned; a null argument starts a new one.
        final var object = json == null ? new JSONObject() : json;
        // Zero counts as unset: a status of 0 is never written, so a round trip through an object
        // whose status key held 0 drops that key.
        if (material.status != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 222), material.status);
        }
        if (material.methodName != null && !material.methodName.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 112), material.methodName);
        }
        if (material.materialType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 5), material.materialType);
        }
        if (material.materialUrl != null && !material.materialUrl.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 225), material.materialUrl);
        }
        if (material.adNum != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 233), material.adNum);
        }
        if (material.loadTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 242), material.loadTime);
        }
        if (material.renderTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 24), material.renderTime);
        }
        if (material.elapsedTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 80), material.elapsedTime);
        }
        if (material.renderType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 1), material.renderType);
        }
        if (material.renderScene != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 193), material.renderScene);
        }
        if (material.adStyle != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 156), material.adStyle);
        }
        return object;
    }
}
