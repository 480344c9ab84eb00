package com.adquery;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON query of an ad request at a place on the screen (its type, position, size and flags). */
public final class QueryBuilder {
    public static String build(String type, int x, int y, int width, int height, int flags) {
        JSONObject query = new JSONObject();
        try {
            query.put("type", type);
            query.put("x", x);
            query.put("y", y);
            query.put("width", width);
            query.put("height", height);
            query.put("flags", flags);
        } catch (JSONException ignored) {
            // the keys are fixed
        }
        return query.toString();
    }
}
