package com.kwad.components.ad.reward.statusbar;

import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

// Stand-in for the ad SDK's reporter of a reward page's actions (the ad-log server is not rebuilt).
public final class AdLogReporter {
    private AdLogReporter() {
    }

    public static void report(boolean isCloseButton, AdTemplate adTemplate, JSONObject extra, AdLogBuilder logBuilder) {
        Logger2.d("AdLogReporter", "action close " + isCloseButton + (adTemplate == null ? "" : " llsid " + adTemplate.llsid));
    }
}
