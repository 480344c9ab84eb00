/*
 * Copies four numeric request fields of an f model in and out of JSON. Missing values read as 0,
 * and b writes only the nonzero ones, so a field holding 0 is left out; for example count 0
 * produces no key, while count 3 is written as 3.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class la implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.core.request.model.f) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.core.request.model.f) model, json);
    }

    private static void a(com.kwad.sdk.core.request.model.f params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 147));
        params.taskType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 43));
        params.count = json.optInt(StringDecoder.decode(new byte[]{}, 97));
        // aGg is a long, so optLong keeps values beyond the int range; its key comes from the same
        // call the writer uses.
        params.aGg = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 65));
    }

    private static JSONObject b(com.kwad.sdk.core.request.model.f params, JSONObject envelope) {
        if (envelope == null) {
            envelope = new JSONObject();
        }
        if (params.adStyle != 0) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecryptKt.decrypt(new byte[]{}, 180), params.adStyle);
        }
        if (params.taskType != 0) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecryptKt.decrypt(new byte[]{}, 30), params.taskType);
        }
        if (params.count != 0) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecoder.decode(new byte[]{}, 215), params.count);
        }
        // Compared with 0L because aGg is a long; the other three fields are ints.
        if (params.aGg != 0L) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecryptKt.decrypt(new byte[]{}, 65), params.aGg);
        }
        return envelope;
    }
}
