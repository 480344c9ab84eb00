// Stand-in for the ad SDK's interstitial event reporter under its obfuscated name: the report server is not rebuilt, so the events go to the SDK's log.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class a {
    private static final a INSTANCE = new a();

    public static a ee() {
        return INSTANCE;
    }

    public void a(AdTemplate adTemplate, long status, long itemId) {
        Logger2.d("InterstitialReport", "event " + status + " item " + itemId + (adTemplate == null ? "" : ", posId " + adTemplate.posId));
    }
}
