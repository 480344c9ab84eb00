/*
 * Converts the status and progress ints of a web-view progress model to and from JSON, with the
 * interface methods casting the model and calling private static helpers. A missing key parses as
 * 0, and a 0 is not written back.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewProgressInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewProgressJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseProgress((WebViewProgressInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildProgress((WebViewProgressInfo) model, json);
    }

    private static void parseProgress(WebViewProgressInfo progress, JSONObject json) {
        // A null object leaves status and progress at their previous values.
        if (json == null) {
            return;
        }

        progress.status = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 202));
        progress.progress = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 93));
    }

    private static JSONObject buildProgress(WebViewProgressInfo progress, JSONObject json) {
        // Keys go into the caller's object when one is given, and that same object is returned; a
        // null argument gets a fresh object.
        final var object = json == null ? new JSONObject() : json;
        if (progress.status != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 167), progress.status);
        }
        if (progress.progress != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 231), progress.progress);
        }
        return object;
    }
}
