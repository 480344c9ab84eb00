// Stand-in for the ad SDK's feed-ad config list: its config items are not in this tree, so there is nothing to register.
package com.kwad.components.ad.feed.config;

public final class FeedConfigList {
    public static void init() {
    }
}
