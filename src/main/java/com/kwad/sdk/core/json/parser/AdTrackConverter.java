/*
 * Converts an ad tracking entry, an integer type plus a list of strings, to and from a JSONObject
 * through the JsonParser interface. parseJson casts the model, reads the type and rebuilds the
 * list element by element from a JSON array. toJson writes the type only when non-zero and always
 * hands the list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackConverter implements JsonParser {
    /**
     * A null object leaves both fields unchanged.
     */
    private static void readTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adTrackInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 8));
        // The list is replaced on every non-null read, so earlier entries are discarded. A missing
        // or non-array key leaves it empty.
        adTrackInfo.urls = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 44));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String. A number, nested object or JSONObject.NULL in
                // the array throws ClassCastException and stops the read partway through.
                adTrackInfo.urls.add((String) optJSONArray.opt(i));
            }
        }
    }

    private static JSONObject writeTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped since optInt reads an absent key back as 0.
        if (adTrackInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 136), adTrackInfo.type);
        }
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 96), adTrackInfo.urls);
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException unless the model is an AdTrackInfo. The same applies in
     * toJson.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readTrackInfo((AdInfo.AdTrackInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeTrackInfo((AdInfo.AdTrackInfo) model, jSONObject);
    }
}
