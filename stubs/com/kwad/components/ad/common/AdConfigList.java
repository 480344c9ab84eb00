// Stand-in for the ad SDK's ad-common config list: its config items are not in this tree, so there is nothing to register.
package com.kwad.components.ad.common;

public final class AdConfigList {
    public static void init() {
    }
}
