/*
 * Serializes a com.kwad.sdk.commercial.b.b model, holding status, url, atf, atm, atn, ato and atp,
 * to and from a JSONObject through the d_2 interface. Four fields are strings and three are ints.
 * Reading fills in "" and 0 for missing keys, and writing omits those same defaults.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class bm implements d_2 {
    @Override
    public final void a(b_2 jsonObject, JSONObject json) {
        // Fails with ClassCastException for any b_2 that is not a com.kwad.sdk.commercial.b.b.
        a((com.kwad.sdk.commercial.b.b) jsonObject, json);
    }

    @Override
    public final JSONObject b(b_2 jsonObject, JSONObject json) {
        return b((com.kwad.sdk.commercial.b.b) jsonObject, json);
    }

    private static void a(com.kwad.sdk.commercial.b.b model, JSONObject json) {
        if (json == null) {
            return;
        }

        model.status = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 189));

        // optString maps a JSON null to "null"; the check turns that into "", and a real "null"
        // string is cleared the same way.
        model.url = json.optString(StringDecoder.decrypt(new byte[]{}, 193));
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }

        model.atf = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(model.atf)) {
            model.atf = "";
        }

        model.atm = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(model.atm)) {
            model.atm = "";
        }

        model.atn = json.optString(StringDecoder.decrypt(new byte[]{}, 73));
        if (JSONObject.NULL.toString().equals(model.atn)) {
            model.atn = "";
        }

        // ato and atp read as 0 when the key is missing or its value is not numeric.
        model.ato = json.optInt(StringDecoder.decrypt(new byte[]{}, 110));

        model.atp = json.optInt(StringDecoder.decrypt(new byte[]{}, 200));
    }

    private static JSONObject b(com.kwad.sdk.commercial.b.b model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero ints and null or empty strings are skipped; for example, a model with only url set
        // adds just one key to the JSON object.
        if (model.status != 0) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 27), model.status);
        }
        if (model.url != null && !model.url.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 206), model.url);
        }
        if (model.atf != null && !model.atf.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 200), model.atf);
        }
        if (model.atm != null && !model.atm.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 225), model.atm);
        }
        if (model.atn != null && !model.atn.equals("")) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 167), model.atn);
        }
        if (model.ato != 0) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 200), model.ato);
        }
        if (model.atp != 0) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 118), model.atp);
        }
        return json;
    }
}
