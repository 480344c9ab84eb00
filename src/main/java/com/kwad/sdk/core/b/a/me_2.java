/*
 * Serializes a WebCloseStatus, made of a boolean interactSuccess and an int closeType, to and from
 * JSON through d_2: a reads and b writes, casting the b_2 argument first.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class me_2 implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        a((WebCloseStatus) model, object);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        return b((WebCloseStatus) model, object);
    }

    private static void a(WebCloseStatus webCloseStatus, JSONObject object) {
        if (object == null) {
            return;
        }
        // optBoolean returns false for a missing or non-boolean value, and optInt returns 0 on the
        // next line.
        webCloseStatus.interactSuccess = object.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 191));
        webCloseStatus.closeType = object.optInt(StringDecoder.decode(new byte[]{}, 56));
    }

    private static JSONObject b(WebCloseStatus webCloseStatus, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // false is not written; an absent key reads back as false, so the value still survives a
        // round trip.
        if (webCloseStatus.interactSuccess) {
            z.putValue(object, StringDecoder.decode(new byte[]{}, 124), webCloseStatus.interactSuccess);
        }
        // A closeType of 0 writes no key, and optInt then reads 0 back for it.
        if (webCloseStatus.closeType != 0) {
            z.putValue(object, StringDecoder.decode(new byte[]{}, 174), webCloseStatus.closeType);
        }
        return object;
    }
}
