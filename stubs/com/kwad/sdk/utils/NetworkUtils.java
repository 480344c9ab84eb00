// Stand-in for the ad SDK's NetworkUtils: only the members that this project's kwad code calls.
package com.kwad.sdk.utils;

import android.net.NetworkInfo;

import android.net.ConnectivityManager;

import android.content.Context;

public class NetworkUtils {
    public static NetworkInfo getNetworkInfo(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The type of the active network (ConnectivityManager.TYPE_*), or -1 with none. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info == null ? -1 : info.getType();
    }
}
