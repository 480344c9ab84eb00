// Stand-in for the ad SDK's reward page monitor: logs playable and template events (the monitor server is not rebuilt).
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class RewardMonitor {
    private static final String TAG = "RewardMonitor";

    private RewardMonitor() {
    }

    public static void reportTkRenderFail(AdTemplate adTemplate, com.kwad.components.core.webview.tachikoma.TKRenderFailReason reason) {
        Logger2.d(TAG, "template render failed: " + reason);
    }

    public static void reportPlayableInit(JSONObject reportParams, String stage) {
        Logger2.d(TAG, "playable init " + stage);
    }

    public static void reportPlayableLoadStart(AdTemplate adTemplate, JSONObject reportParams, String stage, String url) {
        Logger2.d(TAG, "playable load start " + stage + " " + url);
    }

    public static void reportPlayableLoadFinish(JSONObject reportParams, String stage, String url, long duration) {
        Logger2.d(TAG, "playable load finish " + stage + " " + url + " " + duration);
    }

    public static void reportPlayableError(AdTemplate adTemplate, JSONObject reportParams, String stage, String url,
                                           long duration, int errorType) {
        Logger2.d(TAG, "playable error " + stage + " " + url + " " + duration + " type " + errorType);
    }
}
