/*
 * Converts an ItemListHolder to and from JSON, where its items field is a list of NameDescItem
 * entries stored as one JSON array. Parsing builds each entry through NameDescItem.parseJson.
 * Writing hands the whole list to JsonUtils.putValue, which serializes the elements.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.m.report.model.ItemListHolder;
import com.kwad.sdk.m.report.model.NameDescItem;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemListConverter implements JsonParser {
    private static void readFields(ItemListHolder itemListHolder, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced, not appended to, so entries from an earlier parse are dropped. A
        // missing or non-array field leaves an empty list rather than null.
        itemListHolder.items = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 73));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                NameDescItem nameDescItem = new NameDescItem();
                // optJSONObject returns null for an element that is not an object, but an item is
                // still created and added. An array of 3 elements therefore yields 3 items, in the
                // same order.
                nameDescItem.parseJson(jsonArray.optJSONObject(i));
                itemListHolder.items.add(nameDescItem);
            }
        }
    }

    private static JSONObject writeFields(ItemListHolder itemListHolder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), itemListHolder.items);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ItemListHolder) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ItemListHolder) model, json);
    }
}
