/*
 * Converts a web proxy request, made of a url, a method and a params string, to and from a
 * JSONObject; reading turns JSON null into empty strings and writing skips empty ones, so an empty
 * field and an absent key mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.ProxyRequestHandler.ProxyRequest;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class WebRequestInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readWebRequestInfo((ProxyRequest)
                jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeWebRequestInfo((ProxyRequest)
                jsonModel, jsonObject);
    }

    private static void readWebRequestInfo(
            ProxyRequest proxyRequest, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "" for an absent key, so the url is never null after this read.
        proxyRequest.url =
                jSONObject.optString(StringDecoder.decode(new byte[]{},
                        125));
        // Android's org.json renders a JSON null as the text "null"; each string field maps that
        // text to "" so callers see empty rather than "null", and a real "null" string value is
        // emptied too.
        if (JSONObject.NULL.toString().equals(proxyRequest.url)) {
            proxyRequest.url = "";
        }
        proxyRequest.method =
                jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(proxyRequest.method)) {
            proxyRequest.method = "";
        }
        proxyRequest.params =
                jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(proxyRequest.params)) {
            proxyRequest.params = "";
        }
    }

    private static JSONObject writeWebRequestInfo(
            ProxyRequest proxyRequest, JSONObject jSONObject) {
        // Writes in place when an object is supplied and returns it.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Null and empty strings are both omitted; e.g. method "" writes no key and reads back as
        // "".
        if (proxyRequest.url != null && !proxyRequest.url.equals("")) {
            JsonUtils.putValue(jSONObject2,
                    StringDecryptKt.decrypt2(new byte[]{}, 188), proxyRequest.url);
        }
        if (proxyRequest.method != null && !proxyRequest.method.equals("")) {
            JsonUtils.putValue(jSONObject2,
                    StringDecoder.decode(new byte[]{},
                            152), proxyRequest.method);
        }
        if (proxyRequest.params != null && !proxyRequest.params.equals("")) {
            JsonUtils.putValue(jSONObject2,
                    StringDecoder.decode(new byte[]{}, 246),
                    proxyRequest.params);
        }
        return jSONObject2;
    }
}
