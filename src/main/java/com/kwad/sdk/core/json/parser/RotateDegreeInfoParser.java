/*
 * Converts a single rotation axis, a degree value and a direction, between JSON and
 * AdMatrixInfo.RotateDegreeInfo. RotateInfoParser builds three of these for its x, y and z fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RotateDegreeInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    private static void parseJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        // Null input leaves both fields as they were.
        if (json == null) {
            return;
        }
        // Both ints are read without a fallback, so a missing or non-numeric key gives 0.
        rotateDegreeInfo.rotateDegree = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 113));
        rotateDegreeInfo.direction = json.optInt(StringDecoder.decode(new byte[]{}, 126));
    }

    private static JSONObject toJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are skipped and read back as 0, so an axis with 0 degrees and direction 0
        // writes no keys at all.
        if (rotateDegreeInfo.rotateDegree != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 55), rotateDegreeInfo.rotateDegree);
        }
        if (rotateDegreeInfo.direction != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 191), rotateDegreeInfo.direction);
        }
        return json;
    }
}
