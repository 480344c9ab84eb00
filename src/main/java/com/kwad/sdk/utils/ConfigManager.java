package com.kwad.sdk.utils;

import android.text.TextUtils;

import com.kwad.sdk.config.FrequencyConfig;
import com.kwad.sdk.config.IntervalConfig;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.CommercialConfigService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the frequency and interval settings from the commercial config JSON that the host hands in.
 */
public final class ConfigManager {
    private static JSONObject configJson() {
        CommercialConfigService service = ServiceProvider.get(CommercialConfigService.class);
        String json = service == null ? null : service.getConfigJson();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static FrequencyConfig getFrequencyConfig() {
        JSONObject json = configJson();
        if (json == null) {
            return null;
        }
        FrequencyConfig config = new FrequencyConfig();
        config.parseJson(json);
        return config;
    }

    public static IntervalConfig getIntervalConfig() {
        JSONObject json = configJson();
        if (json == null) {
            return null;
        }
        IntervalConfig config = new IntervalConfig(-1, -1, -1);
        config.parseJson(json);
        return config;
    }

    private ConfigManager() {
    }
}
