/*
 * Fills an AdMaterialEntry from JSON and writes it back: a material type, three string lists
 * (tags, urls, extras) and a nested ObjectBinding. Parsing replaces each list with a fresh
 * ArrayList before reading, so an absent array leaves an empty list rather than null or the
 * previous contents. Parsing also replaces the binding with a new ObjectBinding, which parses its
 * own sub-object. Writing skips the material type only when it is 0; the three lists and the
 * binding are passed to JsonUtils on every call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.m.reflect.AdMaterialEntry;
import com.kwad.sdk.m.reflect.ObjectBinding;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.strings.runtime.DecryptUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdMaterialEntry} fields from and to JSON; the keys are decoded at runtime.
 */
public final class MatrixConfigInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jSONObject) {
        AdMaterialEntry adMaterialEntry = (AdMaterialEntry) obj;
        if (jSONObject == null) {
            return;
        }
        adMaterialEntry.materialType = jSONObject.optInt(StringDecoder.decode(new byte[0], 16));
        // The list is recreated on each parse, so calling parseJson twice does not accumulate
        // entries.
        adMaterialEntry.tags = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 138));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so an array holding a number, an object or a
                // JSON null throws ClassCastException partway through, leaving the list partly
                // filled.
                adMaterialEntry.tags.add((String) optJSONArray.opt(i));
            }
        }
        // A new binding replaces any earlier one; optJSONObject hands it null when the key is
        // missing or its value is not an object.
        adMaterialEntry.binding = new ObjectBinding();
        adMaterialEntry.binding.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 40)));
        adMaterialEntry.urls = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 82));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                adMaterialEntry.urls.add((String) optJSONArray2.opt(i2));
            }
        }
        adMaterialEntry.extras = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 39));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                adMaterialEntry.extras.add((String) optJSONArray3.opt(i3));
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
        AdMaterialEntry adMaterialEntry = (AdMaterialEntry) obj;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adMaterialEntry.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 34), adMaterialEntry.materialType);
        }
        // The lists are written regardless of size, so an empty list is still passed to
        // JsonUtils.putValue rather than skipped.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 61), adMaterialEntry.tags);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[0], 250), adMaterialEntry.binding);
        JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 117), adMaterialEntry.urls);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 187), adMaterialEntry.extras);
        return jSONObject;
    }
}
