// Stand-in for the ad SDK's config item: a key, a default value and the value read from config JSON or saved preferences.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;
    private T value;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /** Reads this item's value from the config JSON (the default when the key is absent). */
    public abstract void readFromJson(JSONObject json);

    public abstract void saveToEditor(SharedPreferences.Editor editor);

    public abstract void loadFromPreferences(SharedPreferences preferences);
}
