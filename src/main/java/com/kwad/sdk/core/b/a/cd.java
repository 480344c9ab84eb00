/*
 * Reads and writes the single height int of a com.kwad.components.core.webview.tachikoma.c.e
 * object as JSON, using a cast-and-delegate pair of overrides.
 */
package com.kwad.sdk.core.b.a;

import app.util.crypto.StringDecryptKt;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class cd implements d_2 {
    @Override
    public final void a(b_2 webviewsizeinfo, JSONObject jsonobject) {
        a((com.kwad.components.core.webview.tachikoma.c.e) webviewsizeinfo, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 webviewsizeinfo, JSONObject jsonobject) {
        return b((com.kwad.components.core.webview.tachikoma.c.e) webviewsizeinfo, jsonobject);
    }

    private static void a(com.kwad.components.core.webview.tachikoma.c.e webviewsizeinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        } else {
            // optInt gives 0 for a missing key and truncates a fractional number, so 120.7 becomes
            // 120.
            webviewsizeinfo.height = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 30));
            return;
        }
    }

    private static JSONObject b(com.kwad.components.core.webview.tachikoma.c.e webviewsizeinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Zero is omitted and the reader turns the absent key back into 0, so a zero height
        // survives a round trip.
        if (webviewsizeinfo.height != 0)
            z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 169), webviewsizeinfo.height);
        return jsonobject;
    }
}
