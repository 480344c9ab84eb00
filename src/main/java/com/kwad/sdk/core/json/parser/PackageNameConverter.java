/*
 * Converts the single packageName string of a PackageInfo2 to and from JSON. Parsing stores "" for
 * a missing or JSON-null field. Writing puts the field only when it is non-empty, so both
 * directions treat "" as the no-value case.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PackageNameHandler.PackageInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class PackageNameConverter implements JsonParser {
    private static void readFields(PackageInfo2 packageInfo2, JSONObject json) {
        if (json == null) {
            return;
        }
        packageInfo2.packageName = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 169));
        // optString yields "null" for JSON null, so this comparison clears it.
        if (JSONObject.NULL.toString().equals(packageInfo2.packageName)) {
            packageInfo2.packageName = "";
        }
    }

    private static JSONObject writeFields(PackageInfo2 packageInfo2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String packageName = packageInfo2.packageName;
        // Null and "" are both skipped, leaving json unchanged; when json was null on entry, the
        // result is an empty new object.
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 105), packageInfo2.packageName);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((PackageInfo2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((PackageInfo2) model, json);
    }
}
