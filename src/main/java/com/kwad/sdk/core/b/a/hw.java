/*
 * Copies the many numeric and status fields of a com.kwad.sdk.core.network.j between the object
 * and a JSONObject through d_2. The public a and b cast the b_2 argument and call private static
 * overloads: a fills the object from JSON, and b writes non-default fields into JSON. Most fields
 * are longs, some are ints, and two (aCp, aCs) are strings. Every key comes from a StringDecoder
 * or StringDecryptKt call made at the moment it is used.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class hw implements d_2 {
    /**
     * The cast throws ClassCastException when model is any other b_2 type, and the same holds for
     * b below.
     */
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.core.network.j) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.core.network.j) model, jSONObject);
    }

    /**
     * Returns at once on null JSON and leaves every field untouched. Otherwise every field is
     * overwritten, so a key absent from the JSON resets its field to 0 or "" rather than keeping
     * an earlier value.
     */
    private static void a(com.kwad.sdk.core.network.j reportData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong yields 0 when the key is absent or its value cannot be read as a number. For
        // example, "abc" gives 0, while a stored 12.7 reads as 12.
        reportData.aBX = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 202));
        reportData.aBY = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 35));
        reportData.aBZ = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 208));
        // aCa is read with optInt rather than optLong, so a fractional value is truncated: 3.9
        // reads as 3.
        reportData.aCa = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 64));
        reportData.aCb = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 248));
        reportData.aCc = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 56));
        reportData.aCd = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 148));
        reportData.aCe = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 219));
        reportData.aCf = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 53));
        reportData.aCg = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 60));
        reportData.aCh = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 61));
        reportData.aCi = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 173));
        reportData.aCj = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 97));
        reportData.aCk = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 226));
        reportData.aCl = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 152));
        reportData.aCm = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 229));
        reportData.aCn = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 133));
        reportData.aCo = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 63));
        // optString renders a JSON null as the text "null", which is replaced by "" here. aCs
        // below gets the same treatment.
        reportData.aCp = jSONObject.optString(StringDecoder.decode(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(reportData.aCp)) {
            reportData.aCp = "";
        }
        reportData.aCq = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 33));
        // result is an int like aCq, and a missing key leaves it at 0.
        reportData.result = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 206));
        reportData.aCr = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 169));
        reportData.aCs = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(reportData.aCs)) {
            reportData.aCs = "";
        }
        // aCt, aCu, aCv and aCw are all ints, and each falls back to 0 when its key is missing.
        reportData.aCt = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 15));
        reportData.aCu = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 22));
        reportData.aCv = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 253));
        reportData.aCw = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 255));
    }

    /**
     * Writes into the given object, creating one only when it is null, and returns it. A long or
     * int is written only when it is non-zero, and a string only when it is non-null and
     * non-empty. After a round trip, a zero field therefore reads back through a as the same 0
     * that an omitted key gives.
     */
    private static JSONObject b(com.kwad.sdk.core.network.j reportData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // With aBX equal to 0 no key is added. With aBX equal to 1500 the key is put with the
        // value 1500.
        if (reportData.aBX != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 144), reportData.aBX);
        }
        if (reportData.aBY != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 160), reportData.aBY);
        }
        if (reportData.aBZ != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 228), reportData.aBZ);
        }
        if (reportData.aCa != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 208), reportData.aCa);
        }
        if (reportData.aCb != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 34), reportData.aCb);
        }
        if (reportData.aCc != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 70), reportData.aCc);
        }
        if (reportData.aCd != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 169), reportData.aCd);
        }
        if (reportData.aCe != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 204), reportData.aCe);
        }
        if (reportData.aCf != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 70), reportData.aCf);
        }
        if (reportData.aCg != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 143), reportData.aCg);
        }
        if (reportData.aCh != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 219), reportData.aCh);
        }
        if (reportData.aCi != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 26), reportData.aCi);
        }
        if (reportData.aCj != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 15), reportData.aCj);
        }
        if (reportData.aCk != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 65), reportData.aCk);
        }
        if (reportData.aCl != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 162), reportData.aCl);
        }
        if (reportData.aCm != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 62), reportData.aCm);
        }
        if (reportData.aCn != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 79), reportData.aCn);
        }
        if (reportData.aCo != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 89), reportData.aCo);
        }
        // For aCp, both null and "" count as absent, and the same check guards aCs further down.
        if (reportData.aCp != null && !reportData.aCp.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 93), reportData.aCp);
        }
        if (reportData.aCq != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 205), reportData.aCq);
        }
        // A result of 0 is not written, so it cannot be told apart from a missing result once read
        // back.
        if (reportData.result != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 150), reportData.result);
        }
        if (reportData.aCr != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 27), reportData.aCr);
        }
        if (reportData.aCs != null && !reportData.aCs.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 250), reportData.aCs);
        }
        if (reportData.aCt != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 77), reportData.aCt);
        }
        if (reportData.aCu != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 23), reportData.aCu);
        }
        if (reportData.aCv != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 21), reportData.aCv);
        }
        if (reportData.aCw != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 67), reportData.aCw);
        }
        // Keys already in a passed-in object stay as they were for any field skipped above,
        // because this method only puts values and never removes keys.
        return jSONObject;
    }
}
