// Stand-in for the ad SDK framework's build switches: a release build.
package com.kwad.framework.config;

public final class FrameworkConfig {
    public static boolean isDebug = false;
    public static boolean forceMediaCodec = false;
}
