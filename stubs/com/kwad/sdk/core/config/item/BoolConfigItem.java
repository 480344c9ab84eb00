// Stand-in for the ad SDK's boolean config item.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class BoolConfigItem extends ConfigItem<Boolean> {
    public BoolConfigItem(String key) {
        this(key, false);
    }

    public BoolConfigItem(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    public Boolean getBooleanValue() {
        return getValue();
    }

    @Override
    public void readFromJson(JSONObject json) {
        setValue(json == null ? getDefaultValue() : json.optBoolean(getKey(), getDefaultValue()));
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        editor.putBoolean(getKey(), getValue());
    }

    @Override
    public void loadFromPreferences(SharedPreferences preferences) {
        setValue(preferences.getBoolean(getKey(), getDefaultValue()));
    }
}
