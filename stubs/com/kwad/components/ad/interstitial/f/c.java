// Stand-in for the ad SDK's interstitial page caller context under its obfuscated name: the ad answer, the page's root, the host's listener and play settings, and the page size the template reports.
package com.kwad.components.ad.interstitial.f;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.widget.g;

public class c extends com.kwad.sdk.mvp.a {
    public AdResultData mAdResultData;
    /** The page's root view. */
    public g dE;
    /** The template page has answered. */
    public boolean jU;
    public KsInterstitialAd.AdInteractionListener iz;
    public KsVideoPlayConfig E;
    public int pageWidth;
    public int pageHeight;

    /** Keeps the size of the page the template reports. */
    public void c(int width, int height) {
        pageWidth = width;
        pageHeight = height;
    }
}
