/*
 * Carries three integers that are read from and written to JSON, and exposes a shared instance
 * only when the commercial config service reports the interval feature enabled. getConfig
 * otherwise returns null, and when enabled it returns the instance held by ConfigManager. Objects
 * are built through the three-argument constructor and may then be overwritten by parseJson, which
 * fills all three fields through parseFields and then runs afterParseJson. toJson returns the
 * result of writeFields directly.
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

public final class IntervalConfig extends BaseModel implements JsonModel {

    public int startIndex;
    public int endIndex;
    public int stepCount;

    /**
     * Arguments are stored in order: the first into startIndex, the second into endIndex, the
     * third into stepCount.
     */
    public IntervalConfig(final int startMs, final int endMs, final int stepCount) {
        this.startIndex = startMs;
        this.endIndex = endMs;
        this.stepCount = stepCount;
    }

    /**
     * Class-level synchronized; a null return means the feature is disabled, so callers must
     * handle it.
     */
    public synchronized static IntervalConfig getConfig() {
        if (!ServiceProvider.get(CommercialConfigService.class).isIntervalConfigEnabled()) {
            return null;
        }
        return ConfigManager.getIntervalConfig();
    }

    /**
     * Missing keys become -1, not the constructor values, so parsing {} turns an object built as
     * (100, 200, 5) into (-1, -1, -1); a null object changes nothing.
     */
    private static void parseFields(final IntervalConfig intervalConfig, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        intervalConfig.startIndex = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 202), -1);
        intervalConfig.endIndex = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 252), -1);
        intervalConfig.stepCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 195), -1);
    }

    /**
     * Writes the same three fields parseFields reads, with keys from the decoder calls, and
     * returns the passed object.
     */
    private static JSONObject writeFields(final IntervalConfig intervalConfig, final JSONObject jsonObject) {
        JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 82), intervalConfig.startIndex);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 159), intervalConfig.endIndex);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 13), intervalConfig.stepCount);
        return jsonObject;
    }

    @Override
    public final void parseJson(@Nullable final JSONObject jsonObject) {
        parseFields(this, jsonObject);
        super.afterParseJson(jsonObject);
    }

    @Override
    public final JSONObject toJson() {
        return writeFields(this, new JSONObject());
    }
}
