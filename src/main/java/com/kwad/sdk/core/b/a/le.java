/*
 * Converts an AdMatrixInfo.TemplateData between JSON and its fields: show time and delay time as
 * longs, plus a data string. Zero times and null or empty data are left out on write, and a JSON
 * null data value reads as an empty string, so such a value disappears on a round trip.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class le implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdMatrixInfo.TemplateData) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdMatrixInfo.TemplateData) model, json);
    }

    private static void a(AdMatrixInfo.TemplateData data, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong gives 0 for a missing key, the same value b treats as unset.
        data.templateShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 134));
        data.templateDelayTime = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 174));
        data.data = json.optString(StringDecryptKt.decrypt(new byte[]{}, 70));
        // optString yields "null" for a JSON null value.
        if (JSONObject.NULL.toString().equals(data.data)) {
            data.data = "";
        }
    }

    /**
     * Fills the given envelope or a new one and returns it.
     */
    private static JSONObject b(AdMatrixInfo.TemplateData data, JSONObject envelope) {
        if (envelope == null) {
            envelope = new JSONObject();
        }
        if (data.templateShowTime != 0L) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecryptKt.decrypt(new byte[]{}, 54), data.templateShowTime);
        }
        if (data.templateDelayTime != 0L) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecryptKt.decrypt(new byte[]{}, 178), data.templateDelayTime);
        }
        String data2 = data.data;
        // Null and empty data are skipped alike, so data read as "" from a JSON null is not
        // written back.
        if (data2 != null && !data2.equals("")) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecoder.decode(new byte[]{}, 160), data.data);
        }
        return envelope;
    }
}
