/*
 * Reads and writes an ObjectBinding: string key, label and type, a required flag, a nested
 * MethodBinding and a nested ObjectBinding held in next. Parsing sets the scalar fields through
 * the opt getters and maps the text "null" to "". It then allocates fresh method and next objects
 * and hands each its sub-object, which may be null. Writing emits the strings only when non-empty
 * and the flag only when true, but always passes method and next to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.m.reflect.ObjectBinding;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.strings.runtime.DecryptUtil;

import org.json.JSONObject;

/**
 * Reads and writes {@link ObjectBinding} fields from and to JSON; the keys are decoded at runtime.
 */
public final class MatrixItemInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jSONObject) {
        ObjectBinding objectBinding = (ObjectBinding) obj;
        if (jSONObject == null) {
            return;
        }
        objectBinding.key = jSONObject.optString(StringDecoder.decode(new byte[0], 72));
        if (JSONObject.NULL.toString().equals(objectBinding.key)) {
            objectBinding.key = "";
        }
        objectBinding.label = jSONObject.optString(DecryptUtil.decrypt(new byte[0], 58));
        if (JSONObject.NULL.toString().equals(objectBinding.label)) {
            objectBinding.label = "";
        }
        // optBoolean gives false when the key is missing, which the writer below also treats as
        // the value to omit.
        objectBinding.required = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 106));
        objectBinding.type = jSONObject.optString(StringDecoder.decode(new byte[0], 210));
        if (JSONObject.NULL.toString().equals(objectBinding.type)) {
            objectBinding.type = "";
        }
        // Fresh nested objects replace whatever the model held before, and each receives null when
        // its key is absent or not an object.
        objectBinding.method = new ObjectBinding.MethodBinding();
        objectBinding.method.parseJson(jSONObject.optJSONObject(DecryptUtil.decrypt(new byte[0], 53)));
        // Because next has the same type as this model, its parse goes through the same
        // ObjectBinding logic, so a chain of nested next objects in the input becomes a matching
        // chain of models.
        objectBinding.next = new ObjectBinding();
        objectBinding.next.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 31)));
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
        ObjectBinding objectBinding = (ObjectBinding) obj;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (objectBinding.key != null && !objectBinding.key.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 240), objectBinding.key);
        }
        if (objectBinding.label != null && !objectBinding.label.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 5), objectBinding.label);
        }
        if (objectBinding.required) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 29), objectBinding.required);
        }
        if (objectBinding.type != null && !objectBinding.type.equals("")) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 254), objectBinding.type);
        }
        // Both nested models are handed to putJsonModel on every call, even when nothing was
        // parsed into them.
        JsonUtils.putJsonModel(jSONObject, DecryptUtil.decrypt(new byte[0], 230), objectBinding.method);
        JsonUtils.putJsonModel(jSONObject, DecryptUtil.decrypt(new byte[0], 1), objectBinding.next);
        return jSONObject;
    }
}
