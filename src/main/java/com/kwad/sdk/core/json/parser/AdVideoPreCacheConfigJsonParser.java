/*
 * Converts an AdVideoPreCacheConfig to and from org.json through JsonParser by casting the model
 * and passing it to two static helpers. Unlike the sibling parsers, this one reads the cache size
 * with an explicit fallback and always writes it. The boolean flag is written only when it is
 * true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import static app.util.crypto.StringDecryptKt.decrypt2;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseVideoPreCacheConfig((AdVideoPreCacheConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildVideoPreCacheConfigJson((AdVideoPreCacheConfig) jsonModel, jSONObject);
    }


    private static void parseVideoPreCacheConfig(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback is used when the key is missing or not numeric. It comes from parsing
        // decoded text with new Integer(...), which throws NumberFormatException if that text is
        // not a decimal integer.
        adVideoPreCacheConfig.adVideoPreCacheSize = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 176), new Integer(StringDecoder.decode(new byte[]{}, 26)).intValue());
        adVideoPreCacheConfig.continueLoadingAll = jSONObject.optBoolean(decrypt2(new byte[]{}, 151));
    }

    private static JSONObject buildVideoPreCacheConfigJson(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The size is written even when it is 0, unlike the flag below.
        JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 151), adVideoPreCacheConfig.adVideoPreCacheSize);
        // optBoolean defaults to false, so a false flag can be left out.
        if (adVideoPreCacheConfig.continueLoadingAll) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 217), adVideoPreCacheConfig.continueLoadingAll);
        }
        return jSONObject;
    }
}
