// Stand-in for the ad SDK's end page listener under its obfuscated name whose callback defaults to doing nothing.
package com.kwad.components.ad.reward.e;

public class a implements g {
    @Override
    public void cn() {
    }
}
