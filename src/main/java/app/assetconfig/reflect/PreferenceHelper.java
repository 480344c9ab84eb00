package app.assetconfig.reflect;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ads.bridge.core.AdSdkManager;

/**
 * Values kept in named preference files of this helper's own (apart from the files that the app opens itself,
 * as RedPackWidget's file named "" shows), and string maps kept as JSON.
 */
public final class PreferenceHelper {
    private static final String FILE_PREFIX = "preference_helper_";
    private static final String MAP_FILE = "json_maps";

    private PreferenceHelper() {
    }

    private static SharedPreferences prefs(String name) {
        return AdSdkManager.getInstance().getContext().getSharedPreferences(FILE_PREFIX + name, Context.MODE_PRIVATE);
    }

    public static int getIntValue(String name, String key, int defaultValue) {
        return prefs(name).getInt(key, defaultValue);
    }

    public static void putIntValue(String name, String key, int value) {
        prefs(name).edit().putInt(key, value).apply();
    }

    public static String getStringValue(String name, String key, String defaultValue) {
        return prefs(name).getString(key, defaultValue);
    }

    public static void putStringValue(String name, String key, String value) {
        prefs(name).edit().putString(key, value).apply();
    }

    public static void putBooleanValue(String name, String key, boolean value) {
        prefs(name).edit().putBoolean(key, value).apply();
    }

    /** A JSON object of strings as a map. */
    public static HashMap<String, String> parseStringMap(String json) throws JSONException {
        return parseStringMap(new JSONObject(json));
    }

    private static HashMap<String, String> parseStringMap(JSONObject object) {
        HashMap<String, String> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        return map;
    }

    /** The maps stored under key by putJsonMap, or null when there are none. */
    public static HashMap<String, HashMap<String, String>> getJsonMap(String key) {
        String json = prefs(MAP_FILE).getString(key, null);
        if (json == null) return null;
        try {
            JSONObject object = new JSONObject(json);
            HashMap<String, HashMap<String, String>> maps = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String name = keys.next();
                maps.put(name, parseStringMap(object.getJSONObject(name)));
            }
            return maps;
        } catch (JSONException e) {
            return null;
        }
    }

    public static void putJsonMap(String key, Map<String, JSONObject> maps) {
        prefs(MAP_FILE).edit().putString(key, new JSONObject(maps).toString()).apply();
    }
}
