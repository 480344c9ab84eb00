// Stand-in for the ad SDK's reward rule of a tail frame under its obfuscated name: whether the frame shows the verified reward (not in this build's ad model: no).
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class g {
    private g() {
    }

    public static boolean P(AdTemplate adTemplate) {
        return false;
    }
}
