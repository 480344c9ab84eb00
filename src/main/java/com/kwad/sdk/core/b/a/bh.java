/*
 * Copies the three string fields of an AnrReason between the model and a JSONObject through the
 * d_2 interface. The public methods cast the b_2 argument and hand off to private static helpers:
 * a fills the model from JSON, and b writes the model into JSON, skipping empty values.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.z;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class bh implements d_2 {
    @Override
    public final void a(b_2 jsonObject, JSONObject json) {
        // The cast throws ClassCastException if anything other than an AnrReason is passed.
        a((AnrReason) jsonObject, json);
    }

    @Override
    public final JSONObject b(b_2 jsonObject, JSONObject json) {
        return b((AnrReason) jsonObject, json);
    }

    private static void a(AnrReason model, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString yields "" for a missing key and the text "null" for a JSON null, so the check
        // below turns the latter into ""; a real string "null" is cleared too.
        model.mTag = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(model.mTag)) {
            model.mTag = "";
        }

        model.mShortMsg = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(model.mShortMsg)) {
            model.mShortMsg = "";
        }

        model.mLongMsg = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(model.mLongMsg)) {
            model.mLongMsg = "";
        }
    }

    private static JSONObject b(AnrReason model, JSONObject json) {
        // With no target object a new one is made; otherwise the caller's object is filled in
        // place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (model.mTag != null && !model.mTag.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 152), model.mTag);
        }
        if (model.mShortMsg != null && !model.mShortMsg.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 158), model.mShortMsg);
        }
        if (model.mLongMsg != null && !model.mLongMsg.equals("")) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 173), model.mLongMsg);
        }
        return json;
    }
}
