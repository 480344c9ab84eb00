// Stand-in for the AppLog SDK's package helper under its scrambled name; see PackageUtils.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class a5 {
    private a5() {
    }

    /** Whether the package is installed. */
    public static boolean a(Context context, String packageName) {
        return PackageUtils.getPackageInfo(context, packageName, 0) != null;
    }

    public static PackageInfo a(Context context, String packageName, int flags) {
        return PackageUtils.getPackageInfo(context, packageName, flags);
    }
}
