// Stand-in for the ad SDK's interstitial material reporter under its obfuscated name: the report server is not rebuilt, so the events go to the SDK's log.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class b {
    private static final b INSTANCE = new b();

    public static b eg() {
        return INSTANCE;
    }

    /** The ad's material starts to load. */
    public void x(AdTemplate adTemplate) {
        Logger2.d("InterstitialReport", "material load start, posId " + adTemplate.posId);
    }

    /** The ad's material failed to load. */
    public void b(AdTemplate adTemplate, String msg) {
        Logger2.w("InterstitialReport", "material load failed, posId " + adTemplate.posId + ": " + msg);
    }
}
