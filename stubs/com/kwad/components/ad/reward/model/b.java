// Stand-in for the ad SDK's open-app reward count under its obfuscated name (see reward.h.a).
package com.kwad.components.ad.reward.model;

import android.content.Context;

public final class b {
    private b() {
    }

    /** The open-app rewards counted today. */
    public static int dg() {
        return com.kwad.components.ad.reward.h.a.de();
    }

    /** Counts one open-app reward. */
    public static void m(Context context) {
        com.kwad.components.ad.reward.h.a.k(context);
    }
}
