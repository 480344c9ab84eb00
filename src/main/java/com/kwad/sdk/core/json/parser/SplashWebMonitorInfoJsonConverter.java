/*
 * Converts SplashWebMonitorInfo to and from JSON. It is a flat record of three strings (event,
 * url, sceneId), two ints (status, timeType) and a long (durationMs). Each read uses an org.json
 * opt getter, which yields 0 or "" for an absent key, and each string read is followed by a check
 * that rewrites the text "null" to "". Writes skip null or empty strings and zero numbers, so a
 * freshly parsed record with missing keys serializes back without those keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SplashWebMonitorInfoJsonConverter implements JsonParser {
    private static void parseJson(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // Without this check, a JSON null event would be stored as the literal text "null" and
        // then written back out by toJson as if it were real data.
        splashWebMonitorInfo.event = jSONObject.optString(StringDecoder.decode(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
            splashWebMonitorInfo.event = "";
        }
        splashWebMonitorInfo.status = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 218));
        splashWebMonitorInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
            splashWebMonitorInfo.url = "";
        }
        splashWebMonitorInfo.sceneId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
            splashWebMonitorInfo.sceneId = "";
        }
        // optLong keeps the full 64-bit duration; reading it with optInt would lose values above
        // Integer.MAX_VALUE.
        splashWebMonitorInfo.durationMs = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 146));
        splashWebMonitorInfo.timeType = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 245));
    }


    private static JSONObject toJson(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Strings are tested for null before equals because parsing is skipped for a null
        // JSONObject, so these reference fields may never have been assigned.
        if (splashWebMonitorInfo.event != null && !splashWebMonitorInfo.event.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 208), splashWebMonitorInfo.event);
        }
        if (splashWebMonitorInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 124), splashWebMonitorInfo.status);
        }
        if (splashWebMonitorInfo.url != null && !splashWebMonitorInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 195), splashWebMonitorInfo.url);
        }
        if (splashWebMonitorInfo.sceneId != null && !splashWebMonitorInfo.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 116), splashWebMonitorInfo.sceneId);
        }
        // A durationMs of exactly 0 cannot be told apart from an absent value, so it is not
        // written.
        if (splashWebMonitorInfo.durationMs != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 219), splashWebMonitorInfo.durationMs);
        }
        if (splashWebMonitorInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 46), splashWebMonitorInfo.timeType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((SplashWebMonitorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((SplashWebMonitorInfo) jsonModel, jSONObject);
    }
}
