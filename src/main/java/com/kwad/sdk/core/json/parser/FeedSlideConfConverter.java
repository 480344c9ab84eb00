/*
 * Converts a feed slide configuration's maximum and minimum range between the model and a
 * JSONObject. Both values are read as ints, and only the non-zero ones are written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.FeedSlideConf;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class FeedSlideConfConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((FeedSlideConf) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((FeedSlideConf) model, jsonObject);
    }

    private static void parseFields(FeedSlideConf targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Missing or non-numeric values fall back to 0 through optInt. The two ranges are read
        // separately, with no check that the minimum is below the maximum.
        targetObject.maxRange = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 6));
        targetObject.minRange = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 59));
    }

    private static JSONObject writeFields(FeedSlideConf targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A range of 0 is left out of the output, and a later parse reads it back as 0 anyway.
        if (targetObject.maxRange != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 3), targetObject.maxRange);
        }
        if (targetObject.minRange != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 66), targetObject.minRange);
        }
        return jsonObject;
    }
}
