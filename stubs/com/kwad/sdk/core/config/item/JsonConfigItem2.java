// Stand-in for the ad SDK's config item holding a JSON object.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigItem2 extends ConfigItem<JSONObject> {
    public JsonConfigItem2(String key) {
        super(key, null);
    }

    @Override
    public void readFromJson(JSONObject json) {
        JSONObject value = json == null ? null : json.optJSONObject(getKey());
        setValue(value == null ? getDefaultValue() : value);
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        JSONObject value = getValue();
        editor.putString(getKey(), value == null ? null : value.toString());
    }

    @Override
    public void loadFromPreferences(SharedPreferences preferences) {
        String text = preferences.getString(getKey(), null);
        try {
            setValue(text == null ? getDefaultValue() : new JSONObject(text));
        } catch (JSONException e) {
            setValue(getDefaultValue());
        }
    }
}
