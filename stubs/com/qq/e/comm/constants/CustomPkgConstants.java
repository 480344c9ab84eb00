// Stand-in for the GDT SDK's package constants: the components this app declares and no asset plug-in key.
package com.qq.e.comm.constants;

public final class CustomPkgConstants {
    private static final String AD_ACTIVITY = "com.qq.e.ads.ADActivity";

    public static String getADActivityName() {
        return AD_ACTIVITY;
    }

    public static String getPortraitADActivityName() {
        return AD_ACTIVITY;
    }

    public static String getLandscapeADActivityName() {
        return AD_ACTIVITY;
    }

    public static String getDownLoadServiceName() {
        return "com.qq.e.comm.DownloadService";
    }

    public static String getAssetPluginXorKey() {
        return "";
    }
}
