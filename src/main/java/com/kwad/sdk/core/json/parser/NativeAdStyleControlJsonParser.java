/*
 * Reads and writes the two boolean switches of StatusInfo.NativeAdStyleControl, enableShake and
 * enableRotate, through a JSONObject. The JsonParser overrides cast the model and call private
 * static helpers that do the work. Only true values are written, so a control with both switches
 * off adds nothing, and a passed-in object is returned untouched.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class NativeAdStyleControlJsonParser implements JsonParser {
    private static void parseFromJson(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean accepts real booleans and the strings "true" or "false" in any case; any
        // other value or a missing key gives false.
        nativeAdStyleControl.enableShake = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[0], 196));
        nativeAdStyleControl.enableRotate = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[0], 166));
    }

    private static JSONObject toJson(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean enableShake = nativeAdStyleControl.enableShake;
        if (enableShake) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[0], 52), enableShake);
        }
        boolean enableRotate = nativeAdStyleControl.enableRotate;
        if (enableRotate) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 113), enableRotate);
            return jsonObject;
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((StatusInfo.NativeAdStyleControl) model, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((StatusInfo.NativeAdStyleControl) model, jsonObject);
    }
}
