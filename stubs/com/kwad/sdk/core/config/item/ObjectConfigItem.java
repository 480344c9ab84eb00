// Stand-in for the ad SDK's config item whose JSON value (object or text) is kept as text.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class ObjectConfigItem extends StringConfigItem {
    public ObjectConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }

    public ObjectConfigItem(String key, String defaultValue, boolean unused) {
        this(key, defaultValue);
    }

    @Override
    public void readFromJson(JSONObject json) {
        Object value = json == null ? null : json.opt(getKey());
        setValue(value == null ? getDefaultValue() : value.toString());
    }
}
