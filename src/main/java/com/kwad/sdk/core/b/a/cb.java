/*
 * Converts a com.kwad.sdk.crash.online.monitor.block.d object to and from JSON, casting the
 * generic b_2 argument in both overrides. Reading sets two strings, with a JSON null read as an
 * empty string, and two booleans that default to false. Writing emits a string only when it is
 * non-null and non-empty, and a boolean only when it is true, so default values produce no keys at
 * all.
 */
package com.kwad.sdk.core.b.a;

import app.util.crypto.StringDecryptKt;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class cb implements d_2 {
    @Override
    public final void a(b_2 blockmonitorinfo, JSONObject jsonobject) {
        a((com.kwad.sdk.crash.online.monitor.block.d) blockmonitorinfo, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 blockmonitorinfo, JSONObject jsonobject) {
        return b((com.kwad.sdk.crash.online.monitor.block.d) blockmonitorinfo, jsonobject);
    }

    private static void a(com.kwad.sdk.crash.online.monitor.block.d blockmonitorinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        } else {
            blockmonitorinfo.aNj = jsonobject.optString(StringDecryptKt.decrypt2(new byte[]{}, 37));
            // optString may yield the text "null" for a JSON null, and a real "null" string is
            // cleared as well; both end up as "", which the writer then skips.
            if (JSONObject.NULL.toString().equals(blockmonitorinfo.aNj))
                blockmonitorinfo.aNj = "";
            blockmonitorinfo.errorMsg = jsonobject.optString(StringDecryptKt.decrypt2(new byte[]{}, 254));
            if (JSONObject.NULL.toString().equals(blockmonitorinfo.errorMsg))
                blockmonitorinfo.errorMsg = "";
            // optBoolean also accepts the strings "true" and "false" in any case; any other value
            // or a missing key gives false.
            blockmonitorinfo.aNk = jsonobject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 122));
            blockmonitorinfo.aNl = jsonobject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 78));
            return;
        }
    }

    private static JSONObject b(com.kwad.sdk.crash.online.monitor.block.d blockmonitorinfo,
                                JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (blockmonitorinfo.aNj != null && !blockmonitorinfo.aNj.equals(""))
            z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 100), blockmonitorinfo.aNj);
        if (blockmonitorinfo.errorMsg != null && !blockmonitorinfo.errorMsg.equals(""))
            z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 189), blockmonitorinfo.errorMsg);
        // false is never written, so a reader of the output falls back to optBoolean's default of
        // false.
        if (blockmonitorinfo.aNk)
            z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 221), blockmonitorinfo.aNk);
        if (blockmonitorinfo.aNl)
            z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 123), blockmonitorinfo.aNl);
        return jsonobject;
    }
}
