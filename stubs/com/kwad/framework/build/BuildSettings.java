// Stand-in for the ad SDK framework's build settings: a release build.
package com.kwad.framework.build;

public final class BuildSettings {
    public static boolean isDebug = false;
}
