/*
 * Maps the single full screen end card switch of a full screen video ad between the model and a
 * JSONObject. parseJson and toJson cast the model before delegating to the helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class FullScreenVideoInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((AdInfo.FullScreenVideoInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((AdInfo.FullScreenVideoInfo) model, jsonObject);
    }

    private static void parseFields(AdInfo.FullScreenVideoInfo targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean returns false when the key is missing or holds a non-boolean value, so the
        // switch defaults to off.
        targetObject.fullScreenEndCardSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 55));
    }

    private static JSONObject writeFields(AdInfo.FullScreenVideoInfo targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a true switch is written. False produces no key, which a later parse reads back as
        // false.
        if (targetObject.fullScreenEndCardSwitch) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 62), targetObject.fullScreenEndCardSwitch);
        }
        return jsonObject;
    }
}
