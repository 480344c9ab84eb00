/*
 * Converts the webview handler model ay.a, with its single string field abw, to and from JSON: a
 * reads from the JSONObject into the entity and b writes the entity out.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class md implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        a((com.kwad.components.core.webview.jshandler.ay.a) model, object);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        return b((com.kwad.components.core.webview.jshandler.ay.a) model, object);
    }

    private static void a(com.kwad.components.core.webview.jshandler.ay.a entity, JSONObject object) {
        // Null input leaves abw untouched.
        if (object == null) {
            return;
        }
        entity.abw = object.optString(StringDecoder.decode(new byte[]{}, 230));
        // optString yields "null" for JSON null values
        if (JSONObject.NULL.toString().equals(entity.abw)) {
            entity.abw = "";
        }
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.ay.a entity, JSONObject object) {
        // With no target supplied, a new JSONObject is built and returned.
        if (object == null) {
            object = new JSONObject();
        }
        String str = entity.abw;
        // A null or empty abw adds no key, so b can return an empty JSONObject.
        if (!(str == null || str.equals(""))) {
            z.putValue(object, StringDecoder.decode(new byte[]{}, 41), entity.abw);
        }
        return object;
    }
}
