/*
 * Copies ImageLoaderInfo's three counters and its duration into and out of a JSONObject.
 * parseFields uses optInt and optDouble, and buildJson writes each value only when it is not zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ImageLoaderInfoHolder implements JsonParser {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        parseFields((ImageLoaderInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((ImageLoaderInfo) jsonModel, jsonObject);
    }

    private static void parseFields(final ImageLoaderInfo imageLoaderInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric count is read as 0.
        imageLoaderInfo.totalCount = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 100));
        imageLoaderInfo.failedCount = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 214));
        imageLoaderInfo.successCount = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 81));
        // optDouble gives NaN, not 0, when the key is missing, so duration becomes NaN in that
        // case.
        imageLoaderInfo.duration = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 178));
    }

    private static JSONObject buildJson(ImageLoaderInfo imageLoaderInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts are omitted. totalCount 5 with failedCount 0 writes the total but no failed
        // count.
        if (imageLoaderInfo.totalCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 185), imageLoaderInfo.totalCount);
        }
        if (imageLoaderInfo.failedCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 11), imageLoaderInfo.failedCount);
        }
        if (imageLoaderInfo.successCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 225), imageLoaderInfo.successCount);
        }
        // NaN compares unequal to 0.0. So a NaN duration, read from a document without the key,
        // passes this check and is handed to putValue. A duration of exactly 0.0 is skipped.
        if (imageLoaderInfo.duration != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 19), imageLoaderInfo.duration);
        }
        return jSONObject;
    }
}
