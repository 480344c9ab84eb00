// Stand-in for the ad SDK's local store of the reward page's next ad under its obfuscated name: the switch of the next-ad request (no switch config is served here, so it is off) and the ids of the last next ad.
package com.kwad.sdk.core.local;

public final class a {
    private static boolean nextAdEnabled;
    private static long lastCreativeId;
    private static long lastLlsid;

    /** Whether the reward page asks for a next ad of its scene. */
    public static boolean Gx() {
        return nextAdEnabled;
    }

    /** Remembers the next ad that was loaded. */
    public static void e(long creativeId, long llsid) {
        lastCreativeId = creativeId;
        lastLlsid = llsid;
    }
}
