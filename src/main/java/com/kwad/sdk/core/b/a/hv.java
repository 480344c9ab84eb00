/*
 * Copies url, host, httpCode, aBV and aBW of a com.kwad.sdk.core.network.i to and from a
 * JSONObject through d_2. The public a and b cast the b_2 argument and hand it to private static
 * overloads of the same names: a reads JSON into the object, and b writes the object into JSON.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class hv implements d_2 {
    /**
     * The cast throws ClassCastException for any b_2 that is not a network.i, and the same holds
     * for b below.
     */
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.core.network.i) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.core.network.i) model, jSONObject);
    }

    /**
     * A null jSONObject changes nothing. Otherwise, absent string keys read as "" and absent int
     * keys read as 0.
     */
    private static void a(com.kwad.sdk.core.network.i reportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 27));
        // optString renders a stored JSON null as the text "null", so that text is turned back
        // into "". A real string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(reportInfo.url)) {
            reportInfo.url = "";
        }
        reportInfo.host = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(reportInfo.host)) {
            reportInfo.host = "";
        }
        reportInfo.httpCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 19));
        reportInfo.aBV = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 251));
        if (JSONObject.NULL.toString().equals(reportInfo.aBV)) {
            reportInfo.aBV = "";
        }
        reportInfo.aBW = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 104));
    }

    /**
     * Fills the given object, or a new one if it is null, and returns it. Empty or null strings
     * and zero ints are left out.
     */
    private static JSONObject b(com.kwad.sdk.core.network.i reportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (reportInfo.url != null && !reportInfo.url.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 134), reportInfo.url);
        }
        if (reportInfo.host != null && !reportInfo.host.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 157), reportInfo.host);
        }
        if (reportInfo.httpCode != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 144), reportInfo.httpCode);
        }
        if (reportInfo.aBV != null && !reportInfo.aBV.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 153), reportInfo.aBV);
        }
        if (reportInfo.aBW != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 56), reportInfo.aBW);
        }
        return jSONObject;
    }
}
