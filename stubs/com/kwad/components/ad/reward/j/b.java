// Stand-in for the ad SDK's reward page event reporter under its obfuscated name: the report server is not rebuilt, so the events go to the SDK's log.
package com.kwad.components.ad.reward.j;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class b {
    private b() {
    }

    public static void a(AdTemplate adTemplate, String element, String action, com.kwad.sdk.core.adlog.c.b item, JSONObject extra) {
        Logger2.d("RewardReport", element + " " + action + " item " + item.cK);
    }
}
