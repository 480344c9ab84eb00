/*
 * Handles the outer no-download config, whose only content is a nested region config. Parsing
 * builds a new region object and lets it parse its own sub-object. Writing stores that nested
 * model through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class UnDownloadConfJsonAdapter implements JsonParser {


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseUnDownloadConf((AdInfo.UnDownloadConf) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toUnDownloadConfJson((AdInfo.UnDownloadConf) jsonModel, jsonObject);
    }

    private static void parseUnDownloadConf(AdInfo.UnDownloadConf unDownloadConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null object leaves the existing nested config in place, since no new one is
            // created.
            return;
        }
        // A fresh region config is made on every parse, replacing any earlier one.
        unDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
        // optJSONObject gives null when the key is missing or holds a non-object. The nested
        // parseJson then receives that null.
        unDownloadConf.unDownloadRegionConf.parseJson(jsonObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 182)));
    }

    private static JSONObject toUnDownloadConfJson(AdInfo.UnDownloadConf unDownloadConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The nested model is passed as is, with no null or zero check in this method.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 213), unDownloadConf.unDownloadRegionConf);
        return jsonObject;
    }
}
