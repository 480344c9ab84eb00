// Stand-in for the ad SDK's feature switches of the reward page: no switch config is served here, so each is off.
package com.kwad.sdk.utils;

public final class FeatureUtils {
    private FeatureUtils() {
    }

    /** Whether the reward page shows its app-info card. */
    public static boolean isApkInfoCardEnabled() {
        return false;
    }
}
