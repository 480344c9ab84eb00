/*
 * Maps a_2 config snapshots to and from JSON through the d_2 method pair: a fills three string
 * lists and one int from a JSON object, and b writes them into an envelope and returns it. Both
 * public overrides only cast the model and delegate to the static pair, so passing any other b_2
 * type throws ClassCastException. A null JSON object leaves the snapshot untouched, while a null
 * envelope makes b start from a new JSONObject.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ky implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.core.g.a.a_2) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.core.g.a.a_2) model, json);
    }

    private static void a(com.kwad.sdk.core.g.a.a_2 configSnapshot, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced with a fresh empty one before reading, so a missing or non-array
        // value leaves an empty list, not the previous contents or null.
        configSnapshot.aHt = new ArrayList<>();
        JSONArray aHtArray = json.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 175));
        if (aHtArray != null) {
            for (int i = 0; i < aHtArray.length(); i++) {
                // The cast throws ClassCastException for any element that is not a string, such as
                // a number or a JSON null.
                configSnapshot.aHt.add((String) aHtArray.opt(i));
            }
        }
        // optInt gives 0 when the key is absent or not numeric, the same value b treats as unset.
        configSnapshot.aHu = json.optInt(StringDecoder.decode(new byte[]{}, 170));

        configSnapshot.aHv = new ArrayList<>();
        JSONArray aHvArray = json.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 148));
        if (aHvArray != null) {
            for (int i = 0; i < aHvArray.length(); i++) {
                configSnapshot.aHv.add((String) aHvArray.opt(i));
            }
        }

        configSnapshot.aHw = new ArrayList<>();
        JSONArray aHwArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 207));
        if (aHwArray != null) {
            for (int i = 0; i < aHwArray.length(); i++) {
                configSnapshot.aHw.add((String) aHwArray.opt(i));
            }
        }
    }

    private static JSONObject b(com.kwad.sdk.core.g.a.a_2 config, JSONObject envelope) {
        if (envelope == null) {
            envelope = new JSONObject();
        }
        // The three lists are written without any check, unlike aHu below.
        com.kwad.sdk.utils.z.putValue(envelope, StringDecryptKt.decrypt(new byte[]{}, 248), config.aHt);
        // Zero is the default and is left out.
        if (config.aHu != 0) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecoder.decode(new byte[]{}, 160), config.aHu);
        }
        com.kwad.sdk.utils.z.putValue(envelope, StringDecryptKt.decrypt(new byte[]{}, 128), config.aHv);
        com.kwad.sdk.utils.z.putValue(envelope, StringDecoder.decode(new byte[]{}, 21), config.aHw);
        return envelope;
    }
}
