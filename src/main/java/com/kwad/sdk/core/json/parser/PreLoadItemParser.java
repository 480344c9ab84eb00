/*
 * Converts a splash PreLoadItem to and from a JSONObject, covering two time values, a preload id
 * and a material type; toJson fills the given object or a fresh one and omits any field still at
 * its default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class PreLoadItemParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readPreLoadItem((SplashPreloadManager.PreLoadItem)
                jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writePreLoadItem((SplashPreloadManager.PreLoadItem)
                jsonModel, jsonObject);
    }

    private static void readPreLoadItem(
            SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Absent or non-numeric time values read as 0.
        preLoadItem.cacheTime = jSONObject.optLong(StringDecoder.decode
                (new byte[]{}, 226));
        preLoadItem.expiredTime = jSONObject.optLong(StringDecryptKt.decrypt2
                (new byte[]{}, 161));
        preLoadItem.preloadId =
                jSONObject.optString(StringDecryptKt.decrypt2
                        (new byte[]{}, 83));
        // Android's org.json optString renders a JSON null as the text "null"; this maps it, and a
        // literal "null" string, to the empty string, so a null in the JSON ends as an empty id.
        if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
            preLoadItem.preloadId = "";
        }
        preLoadItem.materialType =
                jSONObject.optInt(StringDecoder.decode
                        (new byte[]{}, 78));
    }

    private static JSONObject writePreLoadItem
            (SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // A time of 0 is treated as unset and left out.
        if (preLoadItem.cacheTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt2
                    (new byte[]{}, 44), preLoadItem.cacheTime);
        }
        if (preLoadItem.expiredTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode
                    (new byte[]{}, 125), preLoadItem.expiredTime);
        }
        // Null and empty ids are skipped, matching how reading turns absence or JSON null into "".
        if (preLoadItem.preloadId != null && !preLoadItem.preloadId.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt2
                    (new byte[]{}, 195),
                    preLoadItem.preloadId);
        }
        if (preLoadItem.materialType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode
                    (new byte[]{}, 105),
                    preLoadItem.materialType);
        }
        return jSONObject2;
    }
}
