/*
 * Converts an AdMatrixInfo.BottomBannerInfo with two int fields to and from JSON. Reading uses
 * optInt, so a missing or non-numeric value becomes 0. Writing puts each field only when it is
 * nonzero, so 0 and absence round-trip to the same object state.
 */
package com.kwad.sdk.core.b.a;

import app.util.crypto.StringDecryptKt;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class cc implements d_2 {
    @Override
    public final void a(b_2 bottombannerinfo, JSONObject jsonobject) {
        a((com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo) bottombannerinfo, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 bottombannerinfo, JSONObject jsonobject) {
        return b((com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo) bottombannerinfo, jsonobject);
    }

    private static void a(com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo
                                  bottombannerinfo, JSONObject jsonobject) {
        // With a null source, both fields keep their earlier values.
        if (jsonobject == null) {
            return;
        } else {
            bottombannerinfo.bannerSizeType = jsonobject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 120));
            bottombannerinfo.bannerAdType = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 92));
            return;
        }
    }

    private static JSONObject b(com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo
                                        bottombannerinfo, JSONObject jsonobject) {
        // A caller-supplied object is filled in place and returned, so several converters can
        // write into one JSON object.
        if (jsonobject == null)
            jsonobject = new JSONObject();
        if (bottombannerinfo.bannerSizeType != 0)
            z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 133), bottombannerinfo.bannerSizeType);
        if (bottombannerinfo.bannerAdType != 0)
            z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 4), bottombannerinfo.bannerAdType);
        return jsonobject;
    }
}
