// Stand-in for the ad SDK's JSON helpers: puts values, models and lists into org.json objects.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.ModelCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class JsonUtils {
    public static void putValue(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, toJsonValue(value));
        } catch (JSONException ignored) {
        }
    }

    public static void put(JSONObject json, String key, Object value) {
        putValue(json, key, value);
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        if (model != null) {
            putValue(json, key, model.toJson());
        }
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void append(JSONArray array, Object value) {
        if (array != null && value != null) {
            array.put(toJsonValue(value));
        }
    }

    public static JSONArray toJsonArray(Collection<?> values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (Object value : values) {
                append(array, value);
            }
        }
        return array;
    }

    @SuppressWarnings("unchecked")
    public static <T extends JsonModel> T parseModel(String json, ModelCreator creator) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JsonModel model = creator.createModel();
            model.parseJson(new JSONObject(json));
            return (T) model;
        } catch (JSONException e) {
            return null;
        }
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof JsonModel) {
            return ((JsonModel) value).toJson();
        }
        if (value instanceof Collection) {
            return toJsonArray((Collection<?>) value);
        }
        if (value != null && value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) {
                append(array, java.lang.reflect.Array.get(value, i));
            }
            return array;
        }
        return value;
    }
}
