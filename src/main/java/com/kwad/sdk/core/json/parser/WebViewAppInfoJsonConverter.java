/*
 * Reads and writes the url and packageName strings of an AppDownloadInfo to and from a JSONObject
 * through the JsonParser entry points. On read, JSON null or missing strings become "", and on
 * write, null or empty strings are skipped.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewAppInfoJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Any model that is not an AppDownloadInfo fails this cast with ClassCastException.
        readFields((com.kwad.components.core.webview.a.a.AppDownloadInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.a.a.AppDownloadInfo) jsonModel, jSONObject);
    }

    private static void readFields(com.kwad.components.core.webview.a.a.AppDownloadInfo appDownloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        appDownloadInfo.url = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 10));
        // optString yields the text "null" for a JSON null, so it is reset to "" here; packageName
        // below is handled the same way.
        if (JSONObject.NULL.toString().equals(appDownloadInfo.url)) {
            appDownloadInfo.url = "";
        }
        appDownloadInfo.packageName = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.packageName)) {
            appDownloadInfo.packageName = "";
        }
    }

    /**
     * Write keys come from StringDecoder.decode while read keys come from decrypt2, so the two
     * directions agree only when both calls produce the same names.
     */
    private static JSONObject writeFields(com.kwad.components.core.webview.a.a.AppDownloadInfo appDownloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = appDownloadInfo.url;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 236), appDownloadInfo.url);
        }
        String packageName = appDownloadInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 13), appDownloadInfo.packageName);
        }
        return jSONObject;
    }
}
