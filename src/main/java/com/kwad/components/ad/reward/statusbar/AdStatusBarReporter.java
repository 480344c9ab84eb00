package com.kwad.components.ad.reward.statusbar;

import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

// Stand-in for the ad SDK's reporter of a reward page's clicks (the ad-log server is not rebuilt).
public final class AdStatusBarReporter {
    private AdStatusBarReporter() {
    }

    public static void reportAdLog(AdTemplate adTemplate, String element, String area, AdLogBuilder logBuilder,
                                   JSONObject extra) {
        Logger2.d("AdStatusBarReporter", "click " + element + " " + area + (adTemplate == null ? "" : " llsid " + adTemplate.llsid));
    }
}
