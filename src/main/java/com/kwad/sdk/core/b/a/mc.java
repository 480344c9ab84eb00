/*
 * Maps the two string fields YM and YN of the video model e between a JSONObject and the object
 * through d_2: a reads into the entity and b writes it out, casting the b_2 argument to e.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.video.a.e;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class mc implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        a((e) model, object);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        return b((e) model, object);
    }

    private static void a(e entity, JSONObject object) {
        // A null object is a no-op, so the fields keep their earlier values.
        if (object == null) {
            return;
        }
        // A missing key makes optString return "".
        entity.YM = object.optString(StringDecoder.decode(new byte[]{}, 74));
        // optString yields "null" for JSON null values
        if (JSONObject.NULL.toString().equals(entity.YM)) {
            entity.YM = "";
        }
        entity.YN = object.optString(StringDecryptKt.decrypt2(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(entity.YN)) {
            entity.YN = "";
        }
    }

    private static JSONObject b(e entity, JSONObject object) {
        // A null argument is replaced by a new JSONObject, which is the one returned.
        if (object == null) {
            object = new JSONObject();
        }
        String str = entity.YM;
        // A null or empty YM adds no key, so reading the result back yields "" rather than null.
        if (!(str == null || str.equals(""))) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 130), entity.YM);
        }
        String str2 = entity.YN;
        if (!(str2 == null || str2.equals(""))) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 207), entity.YN);
        }
        return object;
    }
}
