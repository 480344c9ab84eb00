package app.assetconfig.reflect;

import org.json.JSONObject;

/** Reads a JSON field, with a default when the object is null or the field is missing. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static String getStringOrDefault(JSONObject object, String key, String defaultValue) {
        return object == null || !object.has(key) ? defaultValue : object.optString(key, defaultValue);
    }

    public static int getIntOrDefault(JSONObject object, String key, int defaultValue) {
        return object == null || !object.has(key) ? defaultValue : object.optInt(key, defaultValue);
    }
}
