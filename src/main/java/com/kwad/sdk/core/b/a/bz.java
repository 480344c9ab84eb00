/*
 * Copies a monitoring configuration object to and from JSON: the public a and b overrides cast the
 * generic b_2 argument to com.kwad.sdk.crash.online.monitor.a.a and pass it to private static
 * helpers. The reading helper replaces each list field with a new ArrayList before filling it from
 * a JSON array, so a missing array leaves an empty list rather than data from an earlier parse. It
 * also reads three numbers with decoded fallback defaults and one number that defaults to zero.
 * The writing helper puts every field into the given object, or a fresh one, and skips only aNz
 * when it is zero.
 */
package com.kwad.sdk.core.b.a;

import app.util.crypto.StringDecryptKt;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class bz implements d_2 {
    @Override
    public final void a(b_2 monitorconfig, JSONObject jsonobject) {
        // The cast throws ClassCastException if any other b_2 implementation is passed, so callers
        // must pair this converter with the matching type.
        a((com.kwad.sdk.crash.online.monitor.a.a) monitorconfig, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 monitorconfig, JSONObject jsonobject) {
        return b((com.kwad.sdk.crash.online.monitor.a.a) monitorconfig, jsonobject);
    }

    private static void a(com.kwad.sdk.crash.online.monitor.a.a monitorconfig, JSONObject jsonobject) {
        // A null source returns before any field is touched, so the lists keep whatever they held
        // before instead of being reset.
        if (jsonobject == null) {
            return;
        } else {
            monitorconfig.aNr = new ArrayList();
            JSONArray jsonarray = jsonobject.optJSONArray(StringDecryptKt.decrypt2(new byte[]{}, 207));
            if (jsonarray != null) {
                for (int j = 0; j < jsonarray.length(); j++) {
                    // Each element is cast to String, so a non-string element such as a number
                    // throws ClassCastException and aborts the parse with the earlier fields
                    // already set.
                    monitorconfig.aNr.add((String) jsonarray.opt(j));
                }
            }
            monitorconfig.aNs = new ArrayList();
            JSONArray jsonarray1 = jsonobject.optJSONArray(StringDecoder.decode(new byte[]{}, 1));
            if (jsonarray1 != null) {
                for (int k = 0; k < jsonarray1.length(); k++) {
                    monitorconfig.aNs.add((String) jsonarray1.opt(k));
                }
            }
            monitorconfig.aNt = new ArrayList();
            JSONArray jsonarray2 = jsonobject.optJSONArray(StringDecryptKt.decrypt2(new byte[]{}, 63));
            if (jsonarray2 != null) {
                for (int l = 0; l < jsonarray2.length(); l++) {
                    monitorconfig.aNt.add((String) jsonarray2.opt(l));
                }

            }
            monitorconfig.aNu = new ArrayList();
            JSONArray jsonarray3 = jsonobject.optJSONArray(StringDecoder.decode(new byte[]{}, 176));
            if (jsonarray3 != null) {
                for (int i1 = 0; i1 < jsonarray3.length(); i1++) {
                    monitorconfig.aNu.add((String) jsonarray3.opt(i1));
                }

            }
            monitorconfig.aNv = new ArrayList();
            JSONArray jsonarray4 = jsonobject.optJSONArray(StringDecoder.decode(new byte[]{}, 204));
            if (jsonarray4 != null) {
                for (int j1 = 0; j1 < jsonarray4.length(); j1++) {
                    com.kwad.sdk.crash.online.monitor.a.b appconfig = new com.kwad.sdk.crash.online.monitor.a.b();
                    // optJSONObject returns null for an element that is not an object, and that
                    // null is still handed to parseJson and added, so this list gets one entry per
                    // array element.
                    appconfig.parseJson(jsonarray4.optJSONObject(j1));
                    monitorconfig.aNv.add(appconfig);
                }

            }
            // If the key is absent or not numeric, the fallback comes from new Integer(String) on
            // a decoded string, which throws NumberFormatException for a non-integer string; the
            // fallback is built on every call, even when the key exists.
            monitorconfig.aNx = jsonobject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 223), (new Integer(StringDecryptKt.decrypt2(new byte[]{}, 91))).intValue());
            monitorconfig.aNy = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 206), (new Integer(StringDecryptKt.decrypt2(new byte[]{}, 176))).intValue());
            monitorconfig.atq = jsonobject.optDouble(StringDecoder.decode(new byte[]{}, 115), (new Double(StringDecryptKt.decrypt2(new byte[]{}, 153))).doubleValue());
            // Unlike the two ints above, aNz has no explicit fallback, so a missing key yields 0,
            // the same value the writer checks before omitting it.
            monitorconfig.aNz = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 155));
            return;
        }
    }

    private static JSONObject b(com.kwad.sdk.crash.online.monitor.a.a monitorconfig, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 118), monitorconfig.aNr);
        z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 114), monitorconfig.aNs);
        z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 249), monitorconfig.aNt);
        z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 100), monitorconfig.aNu);
        z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 62), monitorconfig.aNv);
        z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 140), monitorconfig.aNx);
        z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 182), monitorconfig.aNy);
        z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 15), monitorconfig.atq);
        // aNz is written only when it is nonzero, so a zero value and an absent key round-trip to
        // the same state.
        if (monitorconfig.aNz != 0)
            z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 176), monitorconfig.aNz);
        return jsonobject;
    }
}
