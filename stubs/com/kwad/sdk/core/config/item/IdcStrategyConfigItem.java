// Stand-in for the ad SDK's config item holding the IDC strategy (a JSON object read into IdcStrategy).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import com.kwad.sdk.core.network.idc.model.IdcStrategy;

import org.json.JSONException;
import org.json.JSONObject;

public class IdcStrategyConfigItem extends ConfigItem<IdcStrategy> {
    public IdcStrategyConfigItem(String key) {
        super(key, null);
    }

    @Override
    public void readFromJson(JSONObject json) {
        JSONObject value = json == null ? null : json.optJSONObject(getKey());
        setValue(value == null ? getDefaultValue() : parse(value));
    }

    @Override
    public void saveToEditor(SharedPreferences.Editor editor) {
        IdcStrategy value = getValue();
        editor.putString(getKey(), value == null ? null : value.toJson().toString());
    }

    @Override
    public void loadFromPreferences(SharedPreferences preferences) {
        String text = preferences.getString(getKey(), null);
        try {
            setValue(text == null ? getDefaultValue() : parse(new JSONObject(text)));
        } catch (JSONException e) {
            setValue(getDefaultValue());
        }
    }

    private static IdcStrategy parse(JSONObject json) {
        IdcStrategy strategy = new IdcStrategy();
        strategy.parseJson(json);
        return strategy;
    }
}
