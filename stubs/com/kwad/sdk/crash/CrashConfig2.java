// Stand-in for the ad SDK's crash-monitor settings: the package prefixes that mark the SDK's own stack frames and those to leave out.
package com.kwad.sdk.crash;

public class CrashConfig2 {
    private static final CrashConfig2 INSTANCE = new CrashConfig2();
    private volatile String[] sdkPackages = {"com.kwad.", "com.kwai.", "com.ksad."};
    private volatile String[] excludedPackages = {};

    public static CrashConfig2 getInstance() {
        return INSTANCE;
    }

    public String[] getSdkPackages() {
        return sdkPackages;
    }

    public void setSdkPackages(String... packages) {
        sdkPackages = packages;
    }

    public String[] getExcludedPackages() {
        return excludedPackages;
    }

    public void setExcludedPackages(String... packages) {
        excludedPackages = packages;
    }
}
