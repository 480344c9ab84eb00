// Stand-in for the ad SDK's DeviceInfoUtils: the OAID that the host app hands in, if any.
package com.kwad.sdk.utils;

import android.text.TextUtils;

public class DeviceInfoUtils {
    private static volatile String customOaid;

    /** Whether the host lets the SDK read the whole installed-app list (it grants none here). */
    public static boolean canReadInstalledPackages() {
        return false;
    }

    /** The names of the installed packages that this app can see. */
    public static java.util.List<String> getInstalledPackageNames() {
        return DeviceInfo.getPackageNames(com.kwad.sdk.service.ServiceProvider.getContext());
    }

    public static void setCustomOaid(String oaid) {
        customOaid = oaid;
    }

    public static boolean useCustomOaid() {
        return !TextUtils.isEmpty(customOaid);
    }

    public static String getCustomOaid() {
        return customOaid;
    }
}
