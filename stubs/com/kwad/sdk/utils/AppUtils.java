// Stand-in for the ad SDK's AppUtils: only the members that this project's kwad code calls.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppUtils {
    public static String getVersionName(Context context) {
        PackageInfo info = PackageInfoUtils.getPackageInfo(context, context.getPackageName(), 0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }
}
