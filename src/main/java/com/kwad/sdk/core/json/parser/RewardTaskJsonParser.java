/*
 * Converts the one boolean flag of OpenPageHandler.OpenPageData between JSON and the model.
 * parseJson leaves the model untouched when given no object, and toJson adds to the caller's
 * object or a new one and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.OpenPageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads {@link OpenPageHandler.OpenPageData} fields from JSON and writes them back.
 */
public final class RewardTaskJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        OpenPageHandler.OpenPageData openPageData = (OpenPageHandler.OpenPageData) model;
        if (json == null) {
            return;
        }
        // A missing key yields false from optBoolean, which overwrites any earlier true.
        openPageData.usePresenter = json.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 195));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        OpenPageHandler.OpenPageData openPageData = (OpenPageHandler.OpenPageData) model;
        if (json == null) {
            json = new JSONObject();
        }
        // Only a true flag is written; false is left out, which is also the default optBoolean
        // gives for a missing key.
        if (openPageData.usePresenter) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 44), openPageData.usePresenter);
        }
        return json;
    }
}
