// Stand-in for the ad SDK's end web card loader of a reward page under its obfuscated name: the card's page is the SDK's and not in this build, so it never shows.
package com.kwad.components.ad.l;

public class b {
    private final long loadTime = System.currentTimeMillis();

    /** Whether the card is loaded and shows. */
    public boolean am() {
        return false;
    }

    /** When the card's load began (ms since the epoch). */
    public long getLoadTime() {
        return loadTime;
    }
}
