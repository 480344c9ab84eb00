/*
 * Models one sensor sample: an integer type, a list of float values and a long timestamp, all
 * convertible to and from JSON. The two scalars go through parseFields and writeFields. The value
 * list is handled separately in the afterParseJson and afterToJson overrides, both under the same
 * decoded key. parseJson runs parseFields and then afterParseJson, and toJson runs writeFields and
 * then afterToJson, so a round trip carries all three fields.
 */
package com.kwad.sdk.config;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SensorInfo extends com.kwad.sdk.core.response.model.BaseModel implements JsonModel {
    public int sensorType = -1;
    /**
     * Initialized non-null, and afterParseJson appends to it without clearing, so parsing twice
     * into the same object accumulates the values of both inputs.
     */
    public List<Float> sensorValues = new ArrayList<>();
    public long timestamp = 0L;

    /**
     * optInt and optLong are called without defaults, so a missing key yields 0 rather than the -1
     * initial value of sensorType.
     */
    private void parseFields(final SensorInfo object, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        object.sensorType = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 253));
        object.timestamp = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 159));
        super.afterToJson(jsonObject);
    }

    private static JSONObject writeFields(final SensorInfo object, final JSONObject jsonObject) {
        JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 75), object.sensorType);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 223), object.timestamp);
        return jsonObject;
    }

    /**
     * The super hook runs first and then the list is added, so the list key is written after any
     * fields the base class adds.
     */
    @Override
    public final void afterToJson(final JSONObject jsonObject) {
        super.afterToJson(jsonObject);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 212), this.sensorValues);
    }

    @Override
    public final void afterParseJson(@Nullable final JSONObject jsonObject) {
        super.afterParseJson(jsonObject);
        // A null object or a missing or non-array entry yields null, and the loop then adds
        // nothing.
        final JSONArray values = jsonObject == null ? null : jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 212));
        for (int i = 0; values != null && i < values.length(); i++) {
            // optDouble yields NaN for an entry that is not a number, so such an entry is stored
            // as Float.NaN rather than skipped.
            this.sensorValues.add((float) values.optDouble(i));
        }
    }

    @Override
    public final void parseJson(@Nullable final JSONObject jsonObject) {
        parseFields(this, jsonObject);
        this.afterParseJson(jsonObject);
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject writeFields = writeFields(this, new JSONObject());
        this.afterToJson(writeFields);
        return writeFields;
    }
}
