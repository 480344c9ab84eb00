// Stand-in for the ad SDK's listener of a reward page's template events under its obfuscated name.
package com.kwad.components.ad.reward.c;

public interface d {
    void a(b event);
}
