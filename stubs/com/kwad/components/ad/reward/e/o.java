// Stand-in for the ad SDK's bottom bar of a reward page under its obfuscated name: its height in px.
package com.kwad.components.ad.reward.e;

public interface o {
    int cH();
}
