/*
 * Converts a b entity's url, title and params strings to and from a JSONObject through the d_2
 * method pair: the public a and b overloads cast the b_2 argument to b and hand off to private
 * static helpers. Reading ignores a null object and maps JSON null to an empty string, while
 * writing skips null or empty fields, so an entity of empty strings produces an empty object.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.a.b;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class hy implements d_2 {

    @Override
    public final void a(b_2 parseObject, JSONObject param) {
        // Throws ClassCastException if the object passed is not a b.
        a((b) parseObject, param);
    }

    @Override
    public final JSONObject b(b_2 entity, JSONObject json) {
        return b((b) entity, json);
    }

    private static void a(b entity, JSONObject param) {
        if (param == null) {
            return;
        }
        // optString returns an empty string for an absent key, so url is never left null here.
        entity.url = param.optString(StringDecoder.decode(new byte[0], 174));
        // a JSON null is read back as the text "null"
        if (JSONObject.NULL.toString().equals(entity.url)) {
            entity.url = "";
        }
        entity.title = param.optString(StringDecryptKt.decrypt2(new byte[0], 45));
        if (JSONObject.NULL.toString().equals(entity.title)) {
            entity.title = "";
        }
        entity.params = param.optString(StringDecryptKt.decrypt2(new byte[0], 126));
        if (JSONObject.NULL.toString().equals(entity.params)) {
            entity.params = "";
        }
    }

    private static JSONObject b(b param, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty values add no key, so a field read from a missing key writes nothing
        // back.
        if (param.url != null && !param.url.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[0], 218), param.url);
        }
        if (param.title != null && !param.title.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[0], 229), param.title);
        }
        if (param.params != null && !param.params.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[0], 101), param.params);
        }
        return json;
    }
}
