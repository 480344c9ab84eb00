/*
 * Moves the fields of a com.kwad.components.core.webview.jshandler.au.b model between the object
 * and a JSONObject. The model has seven strings, including app name, package name, version, md5,
 * url and icon, plus an int versionCode and a long abr. The d_2 methods cast the b_2 argument and
 * delegate to the private a for reading and b for writing. Reading does nothing for a null JSON,
 * while writing creates an object when none is given and returns the object it filled.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class bk implements d_2 {
    @Override
    public final void a(b_2 jsonObject, JSONObject json) {
        // A b_2 of any other type fails the cast with ClassCastException.
        a((com.kwad.components.core.webview.jshandler.au.b) jsonObject, json);
    }

    @Override
    public final JSONObject b(b_2 jsonObject, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.au.b) jsonObject, json);
    }

    private static void a(com.kwad.components.core.webview.jshandler.au.b model, JSONObject json) {
        if (json == null) {
            return;
        }

        // Each string read has the same shape: optString gives "" for a missing key and "null" for
        // a JSON null, and the check maps "null" to "" so both cases end as "".
        model.appName = json.optString(StringDecoder.decrypt(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(model.appName)) {
            model.appName = "";
        }

        model.pkgName = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(model.pkgName)) {
            model.pkgName = "";
        }

        model.version = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(model.version)) {
            model.version = "";
        }

        // versionCode and abr default to 0 and 0L when the key is missing or the value is not
        // numeric.
        model.versionCode = json.optInt(StringDecoder.decrypt(new byte[]{}, 86));

        model.abr = json.optLong(StringDecoder.decrypt(new byte[]{}, 216));

        model.md5 = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(model.md5)) {
            model.md5 = "";
        }

        model.url = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }

        model.icon = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 166));
        if (JSONObject.NULL.toString().equals(model.icon)) {
            model.icon = "";
        }

        model.qG = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(model.qG)) {
            model.qG = "";
        }
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.au.b model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, so a model read from JSON that
        // lacked appName (now "") writes no appName key.
        if (model.appName != null && !model.appName.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 38), model.appName);
        }
        if (model.pkgName != null && !model.pkgName.equals("")) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 47), model.pkgName);
        }
        if (model.version != null && !model.version.equals("")) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 240), model.version);
        }
        // A versionCode of 0 is treated as unset and left out.
        if (model.versionCode != 0) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 61), model.versionCode);
        }
        if (model.abr != 0L) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 24), model.abr);
        }
        if (model.md5 != null && !model.md5.equals("")) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 246), model.md5);
        }
        if (model.url != null && !model.url.equals("")) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 25), model.url);
        }
        if (model.icon != null && !model.icon.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 12), model.icon);
        }
        if (model.qG != null && !model.qG.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 85), model.qG);
        }
        return json;
    }
}
