/*
 * Converts a ResourceInfo (a status int, three strings and a nested WebResponseExtra) to and from
 * a JSONObject. parseJson delegates to readFields, which overwrites every field and rebuilds the
 * nested extra through its own parseJson. toJson delegates to writeFields, which writes the status
 * and strings only when they are set and hands extra to JsonUtils.putModel. Keys are produced by
 * decoder calls at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.cache.model.ResourceInfo;
import com.kwad.sdk.core.webview.cache.model.WebResponseExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class WebResponseParser implements JsonParser<ResourceInfo> {
    @Override
    public final void parseJson(ResourceInfo resourceInfo, JSONObject jSONObject) {
        readFields(resourceInfo, jSONObject);
    }

    @Override
    public final JSONObject toJson(ResourceInfo resourceInfo, JSONObject jSONObject) {
        return writeFields(resourceInfo, jSONObject);
    }

    /**
     * A null object returns early and leaves every field, including extra, as it was.
     */
    private static void readFields(ResourceInfo resourceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Status is read with optInt, so a missing key and an explicit 0 both leave it at 0, and a
        // string such as "200" is coerced to 200.
        resourceInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[0], 143));
        resourceInfo.contentEncoding = jSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 110));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(resourceInfo.contentEncoding)) {
            resourceInfo.contentEncoding = "";
        }
        // The same null-text clearing is applied to mimeType and url.
        resourceInfo.mimeType = jSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 255));
        if (JSONObject.NULL.toString().equals(resourceInfo.mimeType)) {
            resourceInfo.mimeType = "";
        }
        resourceInfo.url = jSONObject.optString(StringDecoder.decode(new byte[0], 124));
        if (JSONObject.NULL.toString().equals(resourceInfo.url)) {
            resourceInfo.url = "";
        }
        // A new WebResponseExtra replaces the old one even when the key is absent; its parseJson
        // then receives null from optJSONObject.
        resourceInfo.extra = new WebResponseExtra();
        resourceInfo.extra.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[0], 238)));
    }

    private static JSONObject writeFields(ResourceInfo resourceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is not written, leaving the key out of the object.
        if (resourceInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 198), resourceInfo.status);
        }
        if (resourceInfo.contentEncoding != null && !resourceInfo.contentEncoding.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 221), resourceInfo.contentEncoding);
        }
        if (resourceInfo.mimeType != null && !resourceInfo.mimeType.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 13), resourceInfo.mimeType);
        }
        if (resourceInfo.url != null && !resourceInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 197), resourceInfo.url);
        }
        // extra goes out without a null check; putModel decides what a null extra produces.
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[0], 59), resourceInfo.extra);
        return jSONObject;
    }
}
