// Stand-in for the ad SDK's config item holding a JSON object whose entries are read by name.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class GenericConfigItem<T> extends JsonConfigItem2 {
    public GenericConfigItem(String key) {
        super(key);
    }

    @SuppressWarnings("unchecked")
    public T getValue(String name) {
        JSONObject value = getValue();
        return value == null ? null : (T) value.opt(name);
    }
}
