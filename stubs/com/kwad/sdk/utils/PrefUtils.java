// Stand-in for the ad SDK's PrefUtils: only the members that this project's kwad code calls.
package com.kwad.sdk.utils;

import android.content.SharedPreferences;

import android.content.Context;

public class PrefUtils {
    public static String getString(String name, String key, String defaultValue) {
        SharedPreferences preferences = SpUtils.getSharedPreferences(name);
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public static void putString(String name, String key, String value) {
        SharedPreferences preferences = SpUtils.getSharedPreferences(name);
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static boolean getBoolean(String name, String key, boolean defaultValue) {
        SharedPreferences preferences = SpUtils.getSharedPreferences(name);
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String name, String key, boolean value) {
        SharedPreferences preferences = SpUtils.getSharedPreferences(name);
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    private static final String SDK_PREFS = "ksadsdk_pref";

    public static void savePushAdShowTime(long time) {
        SharedPreferences preferences = SpUtils.getSharedPreferences(SDK_PREFS);
        if (preferences != null) {
            preferences.edit().putLong("push_ad_show_time", time).apply();
        }
    }

    public static long getLastAdPushTime() {
        SharedPreferences preferences = SpUtils.getSharedPreferences(SDK_PREFS);
        return preferences == null ? 0 : preferences.getLong("push_ad_show_time", 0);
    }

    /** The SDK config JSON that was last saved (see saveConfigString). */
    public static String getConfigString(Context context) {
        return context == null ? null
                : context.getSharedPreferences(SDK_PREFS, Context.MODE_PRIVATE).getString("sdk_config", null);
    }

    public static void saveConfigString(Context context, String json) {
        context.getSharedPreferences(SDK_PREFS, Context.MODE_PRIVATE).edit().putString("sdk_config", json).apply();
    }

    /** The device's IP address as last saved by the SDK's IP lookup. */
    public static String getIp() {
        return getString(SDK_PREFS, "ip", "");
    }

    private static final String DEVICE_PREFS = "ksadsdk_device";

    public static int getInt(String name, String key, int defaultValue) {
        SharedPreferences preferences = SpUtils.getSharedPreferences(name);
        return preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
    }

    public static void putInt(String name, String key, int value) {
        SharedPreferences preferences = SpUtils.getSharedPreferences(name);
        if (preferences != null) {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public static long getLong(String name, String key, long defaultValue) {
        SharedPreferences preferences = SpUtils.getSharedPreferences(name);
        return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
    }

    public static void putLong(String name, String key, long value) {
        SharedPreferences preferences = SpUtils.getSharedPreferences(name);
        if (preferences != null) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    private static SharedPreferences devicePreferences(Context context) {
        return context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE);
    }

    public static String getDeviceId(Context context) {
        return devicePreferences(context).getString("deviceId", "");
    }

    public static void saveDeviceId(Context context, String deviceId) {
        devicePreferences(context).edit().putString("deviceId", deviceId).apply();
    }

    public static String getSavedDeviceInfo(Context context) {
        return devicePreferences(context).getString("deviceInfo", "");
    }

    public static void saveDeviceInfo(Context context, String deviceInfo) {
        devicePreferences(context).edit().putString("deviceInfo", deviceInfo).apply();
    }

    public static String getEgid(Context context) {
        return devicePreferences(context).getString("egid", "");
    }

    public static void saveEgid(Context context, String egid) {
        devicePreferences(context).edit().putString("egid", egid).apply();
    }

    public static long getEgidTime(Context context) {
        return devicePreferences(context).getLong("egidTime", 0);
    }

    public static void saveEgidTime(Context context, long egidTime) {
        devicePreferences(context).edit().putLong("egidTime", egidTime).apply();
    }
}
