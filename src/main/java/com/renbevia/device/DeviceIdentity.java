package com.renbevia.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

import app.crypto.aes.ApplicationHolder;

/**
 * The device's identity and state as the app reports it: ids that are kept across starts (in the app's
 * preferences), hashes of them, build and system values, network, battery and volume, and stored values.
 */
public final class DeviceIdentity {
    private static final String PREFS = "device_identity";
    private static final String KEY_INSTALL_ID = "install_id";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_RETRY = "retry_count";
    private static final String KEY_FLAG = "flag";
    private static final String KEY_OPERATOR = "operator";
    private static final String KEY_SESSION = "session_id";
    private static final String KEY_EXTRA = "extra.";

    private DeviceIdentity() {
    }

    private static Context context() {
        return ApplicationHolder.INSTANCE.getContext();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(context());
    }

    private static String stored(String key) {
        return prefs().getString(key, "");
    }

    private static String orCreate(String key) {
        SharedPreferences prefs = prefs();
        String value = prefs.getString(key, "");
        if (value.isEmpty()) {
            value = UUID.randomUUID().toString();
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // ids kept across starts

    /** An id made at the first start and kept. */
    public static String getOrCreateInstallId() {
        return orCreate(KEY_INSTALL_ID);
    }

    public static String getOrCreateRandomUuid() {
        return orCreate(KEY_UUID);
    }

    /** The device id: the stored one, else one made from the Android id (or the install id) and kept. */
    public static String getDeviceId() {
        SharedPreferences prefs = prefs();
        String id = prefs.getString(KEY_DEVICE_ID, "");
        if (id.isEmpty()) {
            String androidId = getAndroidId();
            id = md5(androidId.isEmpty() ? getOrCreateInstallId() : androidId);
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static String getStoredDeviceId(Context context) {
        return prefs(context).getString(KEY_DEVICE_ID, "");
    }

    public static String getPrimaryDeviceId() {
        return getDeviceId();
    }

    public static String getEffectiveDeviceId() {
        String stored = stored(KEY_DEVICE_ID);
        return stored.isEmpty() ? getDeviceId() : stored;
    }

    public static String getDeviceIdentifier() {
        return getDeviceId();
    }

    public static String getSdkDeviceId() {
        return getDeviceId();
    }

    public static String getVendorDeviceId() {
        return getOrCreateRandomUuid();
    }

    public static String getFallbackDeviceId() {
        return md5(getOrCreateInstallId() + getHardware());
    }

    public static String getHashedDeviceId() {
        return md5(getDeviceId());
    }

    public static String getHashedIdB() {
        return md5(getOrCreateInstallId());
    }

    public static String getCachedSecondaryId() {
        return getAndroidId();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getAndroidIdHash() {
        return md5(getAndroidId());
    }

    public static String getSessionId() {
        return orCreate(KEY_SESSION);
    }

    public static int getStoredRetryCount() {
        return prefs().getInt(KEY_RETRY, 0);
    }

    public static int getSavedFlag() {
        return prefs().getInt(KEY_FLAG, 0);
    }

    /** Keeps a value under the given name (see getStored... and getSignedToken). */
    public static void putExtraAndSave(String key, String value) {
        prefs().edit().putString(KEY_EXTRA + key, value).apply();
    }

    private static String extra(String key) {
        return prefs().getString(KEY_EXTRA + key, "");
    }

    /** The stored value of [key] (a server address, a token), or [fallback] when none is stored. */
    public static String getSignedToken(String key, String fallback) {
        String value = extra(key);
        return value.isEmpty() ? fallback : value;
    }

    public static String getStoredStringB() {
        return extra("b");
    }

    public static String getStoredStringG() {
        return extra("g");
    }

    public static String getStoredStringH() {
        return extra("h");
    }

    public static String getStoredOpenId() {
        return extra("open_id");
    }

    public static String getStoredOsVersion() {
        String stored = extra("os_version");
        return stored.isEmpty() ? Build.VERSION.RELEASE : stored;
    }

    public static String getStoredSdkCode() {
        return extra("sdk_code");
    }

    public static String getStoredValueIfNotOverridden() {
        return extra("channel");
    }

    public static String getRemoteToken() {
        return extra("remote_token");
    }

    public static String getSdkIdentity() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    // build and system values

    public static String getHardware() {
        return Build.HARDWARE == null ? "" : Build.HARDWARE;
    }

    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getBuildId() {
        return Build.ID == null ? "" : Build.ID;
    }

    public static String getDeviceModelName() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static long getBootTimeMillis() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /** A system property read through android.os.SystemProperties; empty when it can't be read. */
    public static String getBuildPropertyByReflection(String name) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            Object value = get.invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSerialFromSystemProp() {
        return getBuildPropertyByReflection("ro.serialno");
    }

    /** 1 when a hooking framework (Xposed) is loaded, else 0. */
    public static int detectHookFramework() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return 1;
        } catch (ClassNotFoundException e) {
            return 0;
        }
    }

    // the app

    public static String getAppPackageName() {
        return context().getPackageName();
    }

    public static String getAppLabel() {
        ApplicationInfo info = context().getApplicationInfo();
        return String.valueOf(context().getPackageManager().getApplicationLabel(info));
    }

    public static String getAppVersionName() {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // network, battery and volume

    /** 0 no network, 1 mobile, 2 Wi-Fi, 3 other. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                return 1;
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            default:
                return 3;
        }
    }

    @SuppressWarnings("deprecation")
    public static String getWifiSsid() {
        try {
            WifiManager wifi = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null || info.getSSID() == null ? "" : info.getSSID();
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The network operator (MCC+MNC), kept once read. */
    public static String getCachedOperatorInfo() {
        String cached = stored(KEY_OPERATOR);
        if (!cached.isEmpty()) {
            return cached;
        }
        TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null || tm.getNetworkOperator() == null ? "" : tm.getNetworkOperator();
        if (!operator.isEmpty()) {
            prefs().edit().putString(KEY_OPERATOR, operator).apply();
        }
        return operator;
    }

    /** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other or unknown (by the operator code). */
    public static int getCarrierType() {
        String operator = getCachedOperatorInfo();
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 1;
            case "46001": case "46006": case "46009":
                return 2;
            case "46003": case "46005": case "46011":
                return 3;
            default:
                return 0;
        }
    }

    public static int getBatteryLevel() {
        Intent battery = context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }

    public static int getChargePlugType() {
        Intent battery = context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
    }

    public static int getMediaVolume() {
        AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
