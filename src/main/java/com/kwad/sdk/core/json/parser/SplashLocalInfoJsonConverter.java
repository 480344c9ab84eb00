/*
 * Persists SplashLocalInfo as a long timestamp and an int count in JSON. Reads use optLong and
 * optInt, which give 0 for a missing key, and writes skip zero values. A zero field is therefore
 * absent from the output and still reads back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SplashLocalInfoJsonConverter implements JsonParser {
    private static void parseJson(SplashLocalInfo splashLocalInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        splashLocalInfo.timestamp = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 224));
        splashLocalInfo.count = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 229));
    }


    /**
     * A caller-supplied object is filled in place and returned, so any other keys already in it
     * are kept. A null argument gets a new empty object.
     */
    private static JSONObject toJson(SplashLocalInfo splashLocalInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        if (splashLocalInfo.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 248), splashLocalInfo.timestamp);
        }
        if (splashLocalInfo.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 100), splashLocalInfo.count);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((SplashLocalInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((SplashLocalInfo) jsonModel, jSONObject);
    }
}
