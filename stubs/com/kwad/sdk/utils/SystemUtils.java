// Stand-in for the ad SDK's SystemUtils: only the members that this project's kwad code calls.
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class SystemUtils {
    /** The OAID is offered from Android 10 on, where device ids are closed to apps. */
    public static boolean canFetchOaid() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Whether this app may query other packages: before Android 11, or with the query-all permission. */
    public static boolean isPackageQueryAllowed() {
        Context context = com.kwad.sdk.service.ServiceProvider.getContext();
        return Build.VERSION.SDK_INT < 30 || (context != null
                && context.checkSelfPermission("android.permission.QUERY_ALL_PACKAGES") == android.content.pm.PackageManager.PERMISSION_GRANTED);
    }

    public static String getAppVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static float getScreenDensity(Context context) {
        return metrics(context).density;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
