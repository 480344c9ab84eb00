/*
 * Reads and writes the url, title and aex fields of an o entity as JSON, with the public overloads
 * casting from b_2 and calling the private static helpers. Strings follow one rule in both
 * directions: a missing key or JSON null becomes an empty string on read, and an empty or null
 * string is left out on write.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.tachikoma.model.o;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class hz implements d_2 {

    @Override
    public final void a(b_2 parseObject, JSONObject param) {
        a((o) parseObject, param);
    }

    @Override
    public final JSONObject b(b_2 entity, JSONObject json) {
        return b((o) entity, json);
    }

    private static void a(o entity, JSONObject param) {
        if (param == null) {
            return;
        }
        entity.url = param.optString(StringDecryptKt.decrypt2(new byte[0], 111));
        // a JSON null is read back as the text "null"
        if (JSONObject.NULL.toString().equals(entity.url)) {
            entity.url = "";
        }
        entity.title = param.optString(StringDecryptKt.decrypt2(new byte[0], 49));
        if (JSONObject.NULL.toString().equals(entity.title)) {
            entity.title = "";
        }
        // optBoolean gives false when the key is missing or its value cannot be read as a boolean.
        entity.aex = param.optBoolean(StringDecryptKt.decrypt2(new byte[0], 190));
    }

    private static JSONObject b(o param, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (param.url != null && !param.url.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[0], 133), param.url);
        }
        if (param.title != null && !param.title.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[0], 40), param.title);
        }
        // Only true is written, so false and an absent key look the same in the output.
        if (param.aex) {
            z.putValue(json, StringDecoder.decode(new byte[0], 106), param.aex);
        }
        return json;
    }
}
