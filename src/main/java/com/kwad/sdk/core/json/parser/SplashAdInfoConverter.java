/*
 * Converts a SplashAdInfo status model to and from JSON: an int daily show count plus a nested
 * SplashStyleControl model. The count reads as 0 when missing and is written only when non-zero.
 * The nested model is always rebuilt on read and is passed to putJsonModel on write without a
 * check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SplashAdInfoConverter
        implements JsonParser {

    @Override
    public final void parseJson(final JsonModel model, final JSONObject jsonObject) {
        fillSplashAdInfo((StatusInfo.SplashAdInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        return buildSplashAdJson((StatusInfo.SplashAdInfo) model, json);
    }


    private static void fillSplashAdInfo(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashAdInfo.dailyShowCount = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 240));
        // The nested object is replaced before parsing, so values from an earlier parse never
        // carry over. When the key is absent, optJSONObject returns null and that null is handed
        // to the new instance.
        splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl.parseJson(json.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 88)));
    }

    private static JSONObject buildSplashAdJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (splashAdInfo.dailyShowCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 112), splashAdInfo.dailyShowCount);
        }
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecryptKt.decrypt2(new byte[]{}, 224), splashAdInfo.splashStyleControl);
        return json;
    }
}
