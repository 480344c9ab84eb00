// Stand-in for the ad SDK's config item holding a list of texts (a JSON array).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StringListConfigItem extends ConfigItem<List<String>> {
    public StringListConfigItem(String key, List<String> defaultValue) {
        super(key, defaultValue);
    }

    public List<String> getStringList() {
        List<String> value = getValue();
        return value == null ? new ArrayList<>() : value;
    }

    @Override
    public void readFromJson(JSONObject json) {
        JSONArray array = json == null ? null : json.optJSONArray(getKey());
        setValue(array == null ? getDefaultValue() : toList(array));
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        editor.putString(getKey(), new JSONArray(getStringList()).toString());
    }

    @Override
    public void loadFromPreferences(SharedPreferences preferences) {
        String text = preferences.getString(getKey(), null);
        try {
            setValue(text == null ? getDefaultValue() : toList(new JSONArray(text)));
        } catch (JSONException e) {
            setValue(getDefaultValue());
        }
    }

    private static List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
