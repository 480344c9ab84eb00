/*
 * Converts PhotoInfo to and from JSON: one string field plus two nested models, BaseInfo and
 * VideoInfo, that convert their own sub-objects. fillInfo builds fresh child objects and passes
 * each its sub-object. packJson writes the string only when it is non-empty and hands both
 * children to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class PhotoInfoParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillInfo((PhotoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return packJson((PhotoInfo) jsonModel, jSONObject);
    }

    /**
     * A null object returns early and keeps the current fields and children; otherwise the string
     * is overwritten, with "" for a missing key or JSON null.
     */
    private static void fillInfo(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        photoInfo.mOriginJString = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = "";
        }
        // Fresh children replace any existing ones. When a key is missing or not an object,
        // optJSONObject returns null, and that null is what the child's parseJson receives.
        photoInfo.baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 203)));
        photoInfo.videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 45)));
    }

    private static JSONObject packJson(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty both count as absent, matching how fillInfo maps a missing key to "".
        if (!(photoInfo.mOriginJString == null || photoInfo.mOriginJString.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 44), photoInfo.mOriginJString);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 119), photoInfo.baseInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 164), photoInfo.videoInfo);
        return jSONObject;
    }
}
