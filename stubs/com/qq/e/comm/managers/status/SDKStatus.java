// Stand-in for the GDT SDK's version status.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    public static String getSDKVersion() {
        return "1.0";
    }

    public static int getBuildInPluginVersion() {
        return 1;
    }
}
