/*
 * Converts a URL package, made of an integer page and a string identity, to and from JSON.
 * parseJson and toJson cast the model to URLPackage and hand it to one static helper each. An
 * identity of JSON null or "null" text becomes "", and writing skips a zero page and an empty or
 * null identity.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class UrlPackageJsonAdapter implements JsonParser {


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException for a model of any other type.
        parseUrlPackage((URLPackage) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toUrlPackageJson((URLPackage) jsonModel, jsonObject);
    }

    private static void parseUrlPackage(URLPackage urlPackage, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing page, the value toJson does not write.
        urlPackage.page = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 66));
        urlPackage.identity = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 243));
        // optString turns a JSON null into the text "null". This check maps it to an empty
        // identity.
        if (JSONObject.NULL.toString().equals(urlPackage.identity)) {
            urlPackage.identity = "";
        }
    }

    private static JSONObject toUrlPackageJson(URLPackage urlPackage, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (urlPackage.page != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 162), urlPackage.page);
        }
        String str = urlPackage.identity;
        // A null identity and an empty one are both left out, so after a read both come back as
        // "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 15), urlPackage.identity);
        }
        return jsonObject;
    }
}
