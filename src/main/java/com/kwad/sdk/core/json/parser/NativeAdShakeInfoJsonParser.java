/*
 * Maps the acceleration count and shake flag of an AdInfo.NativeAdShakeInfo to and from a
 * JSONObject. parseJson and toJson cast the generic JsonModel to that type, so any other model
 * throws ClassCastException, and then call private helpers. Values at their defaults, 0 and false,
 * are not written, and a missing key is read back as those same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class NativeAdShakeInfoJsonParser implements JsonParser {
    private static void parseFromJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt coerces numeric strings and returns 0 for anything it cannot read, e.g. "12"
        // becomes 12 and "abc" becomes 0.
        nativeAdShakeInfo.acceleration = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[0], 161));
        nativeAdShakeInfo.enableShake = jsonObject.optBoolean(StringDecoder.decode(new byte[0], 153));
    }

    private static JSONObject toJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int acceleration = nativeAdShakeInfo.acceleration;
        if (acceleration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 214), acceleration);
        }
        boolean enableShake = nativeAdShakeInfo.enableShake;
        if (enableShake) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 173), enableShake);
            return jsonObject;
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((AdInfo.NativeAdShakeInfo) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdInfo.NativeAdShakeInfo) model, jsonObject);
    }
}
