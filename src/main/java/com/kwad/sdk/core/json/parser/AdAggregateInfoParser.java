/*
 * Copies the aggregate ad type and two text fields between an AdInfo.AdAggregateInfo and a
 * JSONObject, in both directions. parseJson hands off to readFields, which overwrites the fields
 * from the object's keys, and toJson hands off to writeFields, which adds only the fields holding
 * a non-default value. Each key string is computed at run time by a decoder call rather than
 * written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdAggregateInfoParser implements JsonParser<AdInfo.AdAggregateInfo> {
    @Override
    public final void parseJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        readFields(adAggregateInfo, jSONObject);
    }

    @Override
    public final JSONObject toJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        return writeFields(adAggregateInfo, jSONObject);
    }

    /**
     * A null source leaves the target untouched, but a present object with a missing key still
     * overwrites the field, with 0 for the int and "" for the strings.
     */
    private static void readFields(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt coerces a numeric string such as "3" to 3 and yields 0 for a missing or
        // non-numeric value.
        adAggregateInfo.aggregateAdType = jSONObject.optInt(StringDecoder.decode(new byte[0], 46));
        adAggregateInfo.upperTab = jSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 204));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 248));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    /**
     * With no object passed in, a fresh one is built; otherwise keys are added to the caller's
     * object and that same object is returned.
     */
    private static JSONObject writeFields(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset, so a type of 0 leaves its key out entirely.
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 179), adAggregateInfo.aggregateAdType);
        }
        if (adAggregateInfo.upperTab != null && !adAggregateInfo.upperTab.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 16), adAggregateInfo.upperTab);
        }
        if (adAggregateInfo.hotTagUrl != null && !adAggregateInfo.hotTagUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 28), adAggregateInfo.hotTagUrl);
        }
        return jSONObject;
    }
}
