/*
 * Maps an AdMatrixInfo.AggregationCardInfo model to and from JSON, carrying a change time, a
 * per-day maximum and an interval time. On parse, the two integers fall back to 0, while the
 * interval falls back to a default read from a numeric string. That string goes through new Long,
 * so a non-numeric value would throw NumberFormatException, and it is evaluated even when the key
 * is present. On write, the two integers are skipped when zero, but the interval is always
 * emitted.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.strings.runtime.DecryptUtil;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdMatrixInfo.AggregationCardInfo} fields from and to JSON; the keys are decoded at runtime.
 */
public final class AggregationCardInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jSONObject) {
        AdMatrixInfo.AggregationCardInfo aggregationCardInfo = (AdMatrixInfo.AggregationCardInfo) obj;
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value.
        aggregationCardInfo.changeTime = jSONObject.optInt(StringDecoder.decode(new byte[0], 14));
        aggregationCardInfo.maxTimesPerDay = jSONObject.optInt(DecryptUtil.decrypt(new byte[0], 77));
        // The default interval is itself stored as an encoded numeric string.
        aggregationCardInfo.intervalTime = jSONObject.optLong(StringDecoder.decode(new byte[0], 197), new Long(StringDecoder.decode(new byte[0], 134)).longValue());
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
        AdMatrixInfo.AggregationCardInfo aggregationCardInfo = (AdMatrixInfo.AggregationCardInfo) obj;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (aggregationCardInfo.changeTime != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 229), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 248), aggregationCardInfo.maxTimesPerDay);
        }
        // Unlike the two integers above, the interval is written unconditionally, so an interval
        // of 0 still appears in the output.
        JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 22), aggregationCardInfo.intervalTime);
        return jSONObject;
    }
}
