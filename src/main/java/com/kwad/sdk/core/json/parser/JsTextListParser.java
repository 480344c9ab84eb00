/*
 * Copies an ObjectBinding.ValueBinding between a JSONObject and the model, with its type, value,
 * item type, field and class names, a list of raw string values and a list of child bindings. Each
 * public method casts the model and delegates to a private static helper. Parsing builds a new
 * ValueBinding for each child object and calls that child's own parseJson. Writing copies the
 * non-empty strings and always includes both lists.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.m.reflect.ObjectBinding;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes a value binding, including its nested child bindings.
 */
public final class JsTextListParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseTextInfo((ObjectBinding.ValueBinding) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toTextInfoJson((ObjectBinding.ValueBinding) model, jSONObject);
    }

    private static void parseTextInfo(ObjectBinding.ValueBinding valueBinding, JSONObject jSONObject) {
        // A null object leaves every field, including both lists, as it was.
        if (jSONObject == null) {
            return;
        }
        valueBinding.typeName = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(valueBinding.typeName)) {
            valueBinding.typeName = "";
        }
        valueBinding.rawValue = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(valueBinding.rawValue)) {
            valueBinding.rawValue = "";
        }
        valueBinding.itemTypeName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(valueBinding.itemTypeName)) {
            valueBinding.itemTypeName = "";
        }
        // A new list replaces any earlier one even when the key is absent, so a parse with no
        // array still ends with an empty list.
        valueBinding.rawValues = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptKt.decrypt2(new byte[]{}, 215));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element must be a JSON string. Any other value, including a JSON null,
                // makes the String cast throw ClassCastException.
                valueBinding.rawValues.add((String) optJSONArray.opt(i));
            }
        }
        valueBinding.fieldName = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(valueBinding.fieldName)) {
            valueBinding.fieldName = "";
        }
        valueBinding.className = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(valueBinding.className)) {
            valueBinding.className = "";
        }
        // Like rawValues, children is replaced with a new list on every parse.
        valueBinding.children = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 57));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                ObjectBinding.ValueBinding valueBinding2 = new ObjectBinding.ValueBinding();
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed to the child's parseJson.
                valueBinding2.parseJson(optJSONArray2.optJSONObject(i2));
                valueBinding.children.add(valueBinding2);
            }
        }
    }

    private static JSONObject toTextInfoJson(ObjectBinding.ValueBinding valueBinding, JSONObject jSONObject) {
        // A passed-in object is filled in place and returned; null gets a new object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty strings are left out, matching the "" a reader gets for an absent key.
        if (valueBinding.typeName != null && !valueBinding.typeName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 172), valueBinding.typeName);
        }
        if (valueBinding.rawValue != null && !valueBinding.rawValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 154), valueBinding.rawValue);
        }
        if (valueBinding.itemTypeName != null && !valueBinding.itemTypeName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 8), valueBinding.itemTypeName);
        }
        // The list is written even when empty, unlike the string fields.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 0), valueBinding.rawValues);
        if (valueBinding.fieldName != null && !valueBinding.fieldName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 68), valueBinding.fieldName);
        }
        if (valueBinding.className != null && !valueBinding.className.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 146), valueBinding.className);
        }
        // Children are always written as well; how each list is turned into JSON is left to
        // JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 97), valueBinding.children);
        return jSONObject;
    }
}
