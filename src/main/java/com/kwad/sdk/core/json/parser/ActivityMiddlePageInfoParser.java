/*
 * Maps an AdMatrixInfo.ActivityMiddlePageInfo model, which holds one boolean showHeaderBar, to and
 * from a JSONObject. The public JsonParser methods only cast the model and pass it to the private
 * static helpers, so a model of any other type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jsonObject);
    }

    private static void readFields(
            AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo,
            JSONObject jsonObject) {
        // A null source leaves the model untouched, so showHeaderBar keeps its current value
        // rather than being reset to false.
        if (jsonObject == null) {
            return;
        }

        // optBoolean yields false when the key is absent or not a boolean, so missing input reads
        // the same as an explicit false.
        String str = StringDecoder.decode(new byte[]{}, 221);
        activityMiddlePageInfo.showHeaderBar = jsonObject.optBoolean(str);
    }

    private static JSONObject writeFields(
            AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo,
            JSONObject jsonObject) {
        // When no target is passed, a new object is created and returned; otherwise the caller's
        // object is filled in place and that same instance is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a true flag is written; false adds no entry, so the result may be an empty object.
        if (activityMiddlePageInfo.showHeaderBar) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 251),
                    activityMiddlePageInfo.showHeaderBar);
        }
        return jsonObject;
    }
}
