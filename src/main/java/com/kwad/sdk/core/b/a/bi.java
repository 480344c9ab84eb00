/*
 * Maps a com.kwad.sdk.commercial.a.b model to and from a JSONObject: six string fields, three long
 * fields and three int fields. Reading leaves the model untouched when the JSON is null and turns
 * each missing key into 0 or "". Writing puts a key only when its field is non-zero or non-empty,
 * so those defaults are what gets left out. The keys come from two decoder helpers,
 * StringDecoder.decrypt and StringDecryptKt.decrypt2, each given a byte array and a number.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class bi implements d_2 {
    @Override
    public final void a(b_2 jsonObject, JSONObject json) {
        // Throws ClassCastException unless the argument is a com.kwad.sdk.commercial.a.b.
        a((com.kwad.sdk.commercial.a.b) jsonObject, json);
    }

    @Override
    public final JSONObject b(b_2 jsonObject, JSONObject json) {
        return b((com.kwad.sdk.commercial.a.b) jsonObject, json);
    }

    private static void a(com.kwad.sdk.commercial.a.b model, JSONObject json) {
        if (json == null) {
            return;
        }

        // optInt returns 0 when the key is missing or the value can't be read as a number, so a
        // status of 0 and an absent status look the same.
        model.status = json.optInt(StringDecoder.decrypt(new byte[]{}, 232));

        model.url = json.optString(StringDecoder.decrypt(new byte[]{}, 157));
        // A JSON null comes back from optString as the text "null"; it is stored as "" so that b
        // later skips the field.
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }

        model.atf = json.optString(StringDecoder.decrypt(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(model.atf)) {
            model.atf = "";
        }

        model.downloadId = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(model.downloadId)) {
            model.downloadId = "";
        }

        model.atg = json.optString(StringDecoder.decrypt(new byte[]{}, 166));
        if (JSONObject.NULL.toString().equals(model.atg)) {
            model.atg = "";
        }

        model.ath = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(model.ath)) {
            model.ath = "";
        }

        // The long fields use optLong, which gives 0L when absent; for example, JSON lacking the
        // key read for downloadTime leaves it at 0, and b will not write it back.
        model.ati = json.optLong(StringDecoder.decrypt(new byte[]{}, 95));

        model.downloadTime = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 56));

        model.atj = json.optLong(StringDecoder.decrypt(new byte[]{}, 156));

        model.atk = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 194));

        model.atl = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 198));
    }

    private static JSONObject b(com.kwad.sdk.commercial.a.b model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each guard keeps defaults out of the output: status 0, an empty url or a 0L time add no
        // key.
        if (model.status != 0) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 105), model.status);
        }
        if (model.url != null && !model.url.equals("")) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 139), model.url);
        }
        if (model.atf != null && !model.atf.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 162), model.atf);
        }
        if (model.downloadId != null && !model.downloadId.equals("")) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 1), model.downloadId);
        }
        if (model.atg != null && !model.atg.equals("")) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 197), model.atg);
        }
        if (model.ath != null && !model.ath.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 183), model.ath);
        }
        if (model.ati != 0L) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 210), model.ati);
        }
        if (model.downloadTime != 0L) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 168), model.downloadTime);
        }
        if (model.atj != 0L) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 239), model.atj);
        }
        if (model.atk != 0) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 161), model.atk);
        }
        if (model.atl != 0) {
            z.putValue(json, StringDecoder.decrypt(new byte[]{}, 62), model.atl);
        }
        return json;
    }
}
