/*
 * Holds two integer settings that are read from and written to JSON, and hands out a shared
 * instance only while a commercial config service reports the feature enabled. getConfig asks that
 * service through ServiceProvider and, if enabled, returns whatever ConfigManager holds. parseJson
 * fills both fields through parseFields and then runs the afterParseJson hook. toJson writes both
 * fields into a fresh JSONObject and then runs afterToJson. The JSON keys are produced at runtime
 * by the decoder calls.
 */
package com.kwad.sdk.config;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.CommercialConfigService;
import com.kwad.sdk.utils.ConfigManager;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class FrequencyConfig extends BaseModel implements JsonModel {
    /**
     * -1 means "not set"; parseFields also falls back to -1 for a missing key, so parsing an empty
     * object leaves both fields at -1.
     */
    public int primaryValue = -1;
    public int secondaryValue = -1;

    /**
     * Synchronized on the class, so concurrent callers are serialized; returns null when the
     * feature flag is off, so every caller must null-check.
     */
    public synchronized static FrequencyConfig getConfig() {
        if (!ServiceProvider.get(CommercialConfigService.class).isFrequencyConfigEnabled()) {
            return null;
        }
        return ConfigManager.getFrequencyConfig();
    }

    private void parseFields(final FrequencyConfig frequencyConfig, final JSONObject jsonObject) {
        // A null object leaves the current field values untouched rather than resetting them to
        // -1.
        if (jsonObject == null) {
            return;
        }
        frequencyConfig.primaryValue = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 49), -1);
        frequencyConfig.secondaryValue = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 58), -1);
        super.afterToJson(jsonObject);
    }

    /**
     * Returns the same jsonObject it was given, which lets toJson pass a fresh object in and keep
     * using the result.
     */
    private static JSONObject writeFields(final FrequencyConfig frequencyConfig, final JSONObject jsonObject) {
        JsonUtils.putValue(jsonObject,
                StringDecoder.decode(new byte[]{}, 162), frequencyConfig.primaryValue);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 179), frequencyConfig.secondaryValue);
        return jsonObject;
    }

    @Override
    public final void parseJson(@Nullable final JSONObject jsonObject) {
        this.parseFields(this, jsonObject);
        this.afterParseJson(jsonObject);
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject writeFields = writeFields(this, new JSONObject());
        this.afterToJson(writeFields);
        return writeFields;
    }
}
