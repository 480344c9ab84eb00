/*
 * Maps a com.kwad.components.core.n.c.b to and from a JSONObject through d_2, with the public
 * methods casting the b_2 argument and passing it to the private static a (read) and b (write). It
 * handles two string fields, PZ and Qd, and three long fields. Qc alone has a read default that is
 * not zero, and it is written every time.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class hx implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.components.core.n.c.b) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.components.core.n.c.b) model, jSONObject);
    }

    /**
     * A null JSON leaves eventInfo unchanged. Absent string keys read as "" and absent long keys
     * as 0, except Qc.
     */
    private static void a(com.kwad.components.core.n.c.b eventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        eventInfo.PZ = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(eventInfo.PZ)) {
            eventInfo.PZ = "";
        }
        eventInfo.Qa = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 214));
        eventInfo.Qb = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 245));
        // When Qc's key is absent, the fallback is parsed from a decoded string by the Long
        // constructor, which throws NumberFormatException if that text is not a whole number. The
        // decoding and parsing happen on every call.
        eventInfo.Qc = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 20), new Long(StringDecoder.decode(new byte[]{}, 220)).longValue());
        eventInfo.Qd = jSONObject.optString(StringDecoder.decode(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(eventInfo.Qd)) {
            eventInfo.Qd = "";
        }
    }

    private static JSONObject b(com.kwad.components.core.n.c.b eventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (eventInfo.PZ != null && !eventInfo.PZ.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 192), eventInfo.PZ);
        }
        if (eventInfo.Qa != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 53), eventInfo.Qa);
        }
        if (eventInfo.Qb != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 212), eventInfo.Qb);
        }
        // Qc is put without a zero check, unlike every other field here, so a Qc of 0 still
        // appears in the output.
        com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 241), eventInfo.Qc);
        // Qd is skipped when it is null or "".
        if (eventInfo.Qd != null && !eventInfo.Qd.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 20), eventInfo.Qd);
        }
        return jSONObject;
    }
}
