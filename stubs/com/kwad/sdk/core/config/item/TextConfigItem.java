// Stand-in for the ad SDK's config item holding a JSON object of named numbers.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class TextConfigItem extends JsonConfigItem2 {
    public TextConfigItem(String key) {
        super(key);
    }

    public int getIntByKey(String name) {
        JSONObject value = getValue();
        return value == null ? 0 : value.optInt(name);
    }
}
