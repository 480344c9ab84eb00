/*
 * Reads and writes the single packageName field of PackageNameParams as JSON, casting the generic
 * model in parseJson and toJson. An absent, null or empty name is stored as "" on read and left
 * out entirely on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsPackageNameHandler.PackageNameParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class PackageNameHolder implements JsonParser {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        parseFields((PackageNameParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((PackageNameParams) jsonModel, jsonObject);
    }

    private static void parseFields(final PackageNameParams packageNameParams, final JSONObject jSONObject) {
        // Without a source object, the existing packageName stays as it was.
        if (jSONObject == null) {
            return;
        }
        packageNameParams.packageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 127));
        // optString returns "" for a missing key and "null" for a JSON null; both end up as "".
        if (JSONObject.NULL.toString().equals(packageNameParams.packageName)) {
            packageNameParams.packageName = "";
        }
    }

    private static JSONObject buildJson(PackageNameParams packageNameParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a non-empty name adds a key, so an untouched result object means no name was set.
        if (packageNameParams.packageName != null && !packageNameParams.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 153), packageNameParams.packageName);
        }
        return jSONObject;
    }
}
