/*
 * Moves two int settings and one boolean of an AdInfo.AdBannerInfo between the object and JSON
 * through the d_2 overloads, which cast and delegate to private helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class i implements d_2 {

    @Override
    public final void a(b_2 parseObject, JSONObject param) {
        a((AdInfo.AdBannerInfo) parseObject, param);
    }

    @Override
    public final JSONObject b(b_2 entity, JSONObject json) {
        return b((AdInfo.AdBannerInfo) entity, json);
    }

    private static void a(AdInfo.AdBannerInfo entity, JSONObject param) {
        if (param == null) {
            return;
        }
        // optInt falls back to 0 when the key is missing or the value is not numeric, so these
        // reads do not throw on bad input.
        entity.videoSoundType = param.optInt(StringDecryptKt.decrypt2(new byte[0], 192));
        entity.videoAutoPlayType = param.optInt(StringDecoder.decode(new byte[0], 142));
        entity.isSupportCarousel = param.optBoolean(StringDecryptKt.decrypt2(new byte[0], 216));
    }

    private static JSONObject b(AdInfo.AdBannerInfo param, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is omitted, the same value optInt yields for a missing key, so a zero setting and
        // an absent one produce the same output.
        if (param.videoSoundType != 0) {
            z.putValue(json, StringDecoder.decode(new byte[0], 195), param.videoSoundType);
        }
        if (param.videoAutoPlayType != 0) {
            z.putValue(json, StringDecoder.decode(new byte[0], 71), param.videoAutoPlayType);
        }
        if (param.isSupportCarousel) {
            z.putValue(json, StringDecryptKt.decrypt2(new byte[0], 162), param.isSupportCarousel);
        }
        return json;
    }
}
