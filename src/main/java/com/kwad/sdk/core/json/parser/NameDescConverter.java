/*
 * Serializes the name and desc strings of a NameDescItem, the element type of ItemListHolder's
 * list. Each field is read with optString and set to "" when it is missing or JSON null. Each
 * field is written only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.m.report.model.NameDescItem;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class NameDescConverter implements JsonParser {
    /**
     * Returns without touching the item when json is null, so both fields keep the values they
     * already held.
     */
    private static void readFields(NameDescItem nameDescItem, JSONObject json) {
        if (json == null) {
            return;
        }
        nameDescItem.name = json.optString(StringDecoder.decode(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(nameDescItem.name)) {
            nameDescItem.name = "";
        }
        // Same handling as name: a JSON null, which optString reads as the text "null", becomes
        // "".
        nameDescItem.desc = json.optString(StringDecoder.decode(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(nameDescItem.desc)) {
            nameDescItem.desc = "";
        }
    }

    private static JSONObject writeFields(NameDescItem nameDescItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String name = nameDescItem.name;
        // Null and "" are skipped, so a name of "" and a missing name serialize the same way.
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 205), nameDescItem.name);
        }
        String desc = nameDescItem.desc;
        if (desc != null && !desc.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 227), nameDescItem.desc);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((NameDescItem) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((NameDescItem) model, json);
    }
}
