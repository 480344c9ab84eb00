/*
 * Converts an ActionBarInfo timing object to and from JSON through a cast-and-delegate pair of
 * overrides. Reading takes three long durations, each defaulting to 0 when its key is missing or
 * not numeric. Writing adds each duration only when it is nonzero, so zero and absent are treated
 * alike in both directions.
 */
package com.kwad.sdk.core.b.a;

import app.util.crypto.StringDecryptKt;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class c implements d_2 {
    @Override
    public final void a(b_2 actionbarinfo, JSONObject jsonobject) {
        a((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo) actionbarinfo, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 actionbarinfo, JSONObject jsonobject) {
        return b((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo) actionbarinfo, jsonobject);
    }

    private static void a(
            com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo actionbarinfo,
            JSONObject jsonobject) {
        // A null source leaves all three times unchanged rather than zeroing them.
        if (jsonobject == null) {
            return;
        } else {
            actionbarinfo.translateBtnShowTime = jsonobject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 49));
            actionbarinfo.lightBtnShowTime = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 111));
            actionbarinfo.cardShowTime = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 19));
            return;
        }
    }

    private static JSONObject b(
            com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo actionbarinfo,
            JSONObject jsonobject) {
        // Passing an existing object lets the caller merge these keys into it, and that same
        // instance is returned.
        if (jsonobject == null)
            jsonobject = new JSONObject();
        if (actionbarinfo.translateBtnShowTime != 0L)
            z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 134), actionbarinfo.translateBtnShowTime);
        if (actionbarinfo.lightBtnShowTime != 0L)
            z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 98), actionbarinfo.lightBtnShowTime);
        if (actionbarinfo.cardShowTime != 0L)
            z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 163), actionbarinfo.cardShowTime);
        return jsonobject;
    }
}
