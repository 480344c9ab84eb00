/*
 * Converts a com.kwad.components.core.webview.jshandler.au.a model to and from a JSONObject. The
 * model has two doubles, an int status and two byte counts. Reading uses the opt getters with
 * their defaults, and writing emits only values that differ from zero.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class bj implements d_2 {
    @Override
    public final void a(b_2 jsonObject, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.au.a) jsonObject, json);
    }

    @Override
    public final JSONObject b(b_2 jsonObject, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.au.a) jsonObject, json);
    }

    private static void a(com.kwad.components.core.webview.jshandler.au.a model, JSONObject json) {
        if (json == null) {
            return;
        }

        // optDouble returns NaN, not 0, for a missing key; NaN != 0 is true, so such a value
        // passes the guard in b and is handed to z.putValue.
        model.abj = json.optDouble(StringDecoder.decrypt(new byte[]{}, 245));

        model.status = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 75));

        model.totalBytes = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 11));

        model.soFarBytes = json.optLong(StringDecoder.decrypt(new byte[]{}, 253));

        model.abk = json.optDouble(StringDecryptKt.decrypt2(new byte[]{}, 96));
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.au.a model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.abj != 0) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 136), model.abj);
        }
        if (model.status != 0) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 149), model.status);
        }
        // The long counts compare against int 0, which widens to 0L, so a model with totalBytes 0
        // writes no key for it.
        if (model.totalBytes != 0) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 19), model.totalBytes);
        }
        if (model.soFarBytes != 0) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 49), model.soFarBytes);
        }
        if (model.abk != 0) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 188), model.abk);
        }
        return json;
    }
}
