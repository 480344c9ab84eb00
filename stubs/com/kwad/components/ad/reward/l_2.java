// Stand-in for the ad SDK's step that moves a reward page to its end card, under its obfuscated name.
package com.kwad.components.ad.reward;

public final class l_2 {
    private l_2() {
    }

    public static void j(g_2 page) {
        page.pD = true;
        page.isEndCardShown = true;
    }
}
