// Stand-in for the ad SDK's web card of a reward page under its obfuscated name: told when the video skips to its end.
package com.kwad.components.ad.reward.k;

public class a_2 {
    public boolean skippedToEnd;

    public void jk() {
        skippedToEnd = true;
    }
}
