// Stand-in for the ad SDK's double config item (saved as its text in preferences).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class DoubleConfigItem extends ConfigItem<Double> {
    public DoubleConfigItem(String key, double defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void readFromJson(JSONObject json) {
        setValue(json == null ? getDefaultValue() : json.optDouble(getKey(), getDefaultValue()));
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        editor.putString(getKey(), String.valueOf(getValue()));
    }

    @Override
    public void loadFromPreferences(SharedPreferences preferences) {
        String text = preferences.getString(getKey(), null);
        try {
            setValue(text == null ? getDefaultValue() : Double.valueOf(text));
        } catch (NumberFormatException e) {
            setValue(getDefaultValue());
        }
    }
}
