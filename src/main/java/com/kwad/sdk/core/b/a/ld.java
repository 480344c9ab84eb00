/*
 * Reads and writes a TemplateConfigMap holding two nested TemplateConfig objects, one for coupon
 * opening and one for coupon info. Reading always builds both objects and lets each parse its own
 * sub-object; writing hands both objects to z.a under their keys. The overrides cast and delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ld implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((SdkConfigData.TemplateConfigMap) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((SdkConfigData.TemplateConfigMap) model, json);
    }

    private static void a(SdkConfigData.TemplateConfigMap map, JSONObject json) {
        if (json == null) {
            return;
        }
        map.couponOpenConfig = new TemplateConfig();
        // optJSONObject gives null when the key is missing or not an object, and that null is
        // passed on to parseJson; the config object exists either way.
        map.couponOpenConfig.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 71)));
        map.couponInfoConfig = new TemplateConfig();
        map.couponInfoConfig.parseJson(json.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 74)));
    }

    private static JSONObject b(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject envelope) {
        if (envelope == null) {
            envelope = new JSONObject();
        }
        // Unlike the flat writers, no null or default check is made here before z.a.
        com.kwad.sdk.utils.z.a(envelope, StringDecryptKt.decrypt(new byte[]{}, 20), templateConfigMap.couponOpenConfig);
        com.kwad.sdk.utils.z.a(envelope, StringDecryptKt.decrypt(new byte[]{}, 150), templateConfigMap.couponInfoConfig);
        return envelope;
    }
}
