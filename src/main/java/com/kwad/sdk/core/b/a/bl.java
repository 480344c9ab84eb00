/*
 * Reads and writes the single int field aek of a com.kwad.components.core.webview.tachikoma.c.b
 * model as one JSON key.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class bl implements d_2 {
    @Override
    public final void a(b_2 jsonObject, JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.c.b) jsonObject, json);
    }

    @Override
    public final JSONObject b(b_2 jsonObject, JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.c.b) jsonObject, json);
    }

    private static void a(com.kwad.components.core.webview.tachikoma.c.b model, JSONObject json) {
        if (json == null) {
            return;
        }

        // optInt gives 0 when the key is missing, which b treats as unset and does not write back.
        model.aek = json.optInt(StringDecoder.decrypt(new byte[]{}, 201));
    }

    private static JSONObject b(com.kwad.components.core.webview.tachikoma.c.b model, JSONObject json) {
        // A null target gets a fresh JSONObject, so the caller always receives a non-null result.
        if (json == null) {
            json = new JSONObject();
        }
        if (model.aek != 0) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 37), model.aek);
        }
        return json;
    }
}
