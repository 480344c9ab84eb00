// Stand-in for the ad SDK's DeviceInfo: only the members that this project's kwad code calls.
package com.kwad.sdk.utils;

import java.util.Locale;

import android.os.Build;

import android.content.res.Configuration;

import android.content.Context;

import android.app.ActivityManager;

public class DeviceInfo {
    /** The names of the installed packages that this app can see. */
    public static java.util.List<String> getPackageNames(Context context) {
        java.util.List<String> names = new java.util.ArrayList<>();
        if (context != null) {
            for (android.content.pm.PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                names.add(info.packageName);
            }
        }
        return names;
    }

    public static long getTotalMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem;
    }

    /** The UI mode type of the device (Configuration.UI_MODE_TYPE_*). */
    public static int getDeviceType(Context context) {
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
    }

    /** The device's model description: manufacturer, model and Android release. */
    public static String getDeviceInfo() {
        return android.os.Build.MANUFACTURER + "|" + android.os.Build.MODEL + "|" + android.os.Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getCpuModel() {
        return Build.HARDWARE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getOsApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getPackageName() {
        Context context = com.kwad.sdk.service.ServiceProvider.getContext();
        return context == null ? "" : context.getPackageName();
    }

    public static long getVersionCode() {
        Context context = com.kwad.sdk.service.ServiceProvider.getContext();
        android.content.pm.PackageInfo info = context == null ? null
                : PackageInfoUtils.getPackageInfo(context, context.getPackageName(), 0);
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
