// Stand-in for the ad SDK's end card of a reward page's live ad under its obfuscated name: its view is the SDK's and not in this build, so it only hides its container.
package com.kwad.components.ad.reward.liveSubscribe;

import android.view.View;

import com.kwad.components.ad.reward.g_2;

public class k {
    private final g_2 page;
    private final View container;

    public k(g_2 page, View container) {
        this.page = page;
        this.container = container;
    }

    public void hide() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
