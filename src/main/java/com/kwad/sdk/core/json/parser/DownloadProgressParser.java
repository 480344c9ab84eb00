/*
 * Moves a DownloadProgress (progress, status, total and so-far byte counts, speed) to and from a
 * JSONObject. parseJson fills the model field by field from keys produced at run time by
 * StringDecoder.decode or StringDecryptKt.decrypt. toJson writes a field only when it differs from
 * its zero value, into the caller's object or a fresh one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadProgress;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DownloadProgressParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject json) {
        parseInfo((DownloadProgress) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((DownloadProgress) model, json);
    }

    private static void parseInfo(DownloadProgress downloadProgress, JSONObject json) {
        // A null object returns at once and leaves every field of the model as it was.
        if (json == null) {
            return;
        }
        // optDouble returns NaN, not 0, for a missing or non-numeric key, while the optInt and
        // optLong calls below return 0.
        downloadProgress.progress = json.optDouble(StringDecoder.decode(new byte[]{}, 98));
        downloadProgress.status = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 92));
        downloadProgress.totalBytes = json.optLong(StringDecoder.decode(new byte[]{}, 143));
        downloadProgress.soFarBytes = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 43));
        downloadProgress.speed = json.optDouble(StringDecoder.decode(new byte[]{}, 240));
    }

    private static JSONObject buildJson(DownloadProgress downloadProgress, JSONObject json) {
        // With a null argument a new JSONObject is created and returned; otherwise the caller's
        // object is filled in place and that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        double progress = downloadProgress.progress;
        // NaN compares unequal to 0.0, so a NaN progress or speed passes this test and is handed
        // to putValue.
        if (progress != 0.0d) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 101), progress);
        }
        int status = downloadProgress.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 120), status);
        }
        long totalBytes = downloadProgress.totalBytes;
        // The long byte counts follow the same rule as the int and double fields: 0 leaves no key.
        if (totalBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 115), totalBytes);
        }
        long soFarBytes = downloadProgress.soFarBytes;
        if (soFarBytes != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 124), soFarBytes);
        }
        double speed = downloadProgress.speed;
        if (speed != 0.0d) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 225), speed);
        }
        return json;
    }
}
