// Stand-in for the ad SDK's reward page template monitor under its obfuscated name (see RewardMonitor).
package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class b {
    private b() {
    }

    public static void a(AdTemplate adTemplate, TKRenderFailReason reason) {
        RewardMonitor.reportTkRenderFail(adTemplate, reason);
    }
}
