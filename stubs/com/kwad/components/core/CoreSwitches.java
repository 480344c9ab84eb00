// Stand-in for the ad SDK's build switches of the core components.
package com.kwad.components.core;

public class CoreSwitches {
    public static boolean DEBUG = false;
    public static boolean useBundledCompo = false;
    public static boolean usePluginExtra = false;
}
