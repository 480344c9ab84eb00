// Stand-in for the ad SDK's check of the environment its template (Tachikoma) pages need: the template engine is not in this build, so it is not supported.
package com.kwad.sdk.utils;

public final class EnvUtils {
    private EnvUtils() {
    }

    public static boolean isSupported() {
        return false;
    }
}
