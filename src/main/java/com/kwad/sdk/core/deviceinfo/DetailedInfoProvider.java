/*
 * Builds a device description string from an ordered set of key/value pairs and resolves a user
 * agent, caching both on the instance. getDeviceInfo fills the map once on its first call and then
 * serialises it through buildParams, putting a decoded marker in front when the enabled flag is
 * set. Any failure there is logged and yields an empty string. The values come from helpers that
 * read ABI, memory, network, night mode, locale and screen metrics. setEnabled also switches what
 * getPrefix returns.
 */
package com.kwad.sdk.core.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.DeviceInfo;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.xfm.og.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.util.crypto.StringDecryptKt;

public final class DetailedInfoProvider implements InfoProvider {

    // PSS is given in KB, the result is in bytes: below 500 MB a flat 500 MB,
    // below 1000 MB half of the PSS, otherwise a third of it.
    private static long getPssThreshold(long pssValue) {
        // E.g. 800000 KB gives timesN 1 and 400000 * 1024 bytes; 1536000 KB gives timesN 3 and
        // 512000 * 1024 bytes.
        long timesN = pssValue / 512000L;
        // The flat value is already in bytes; the multiplication by 1024 applies only to the
        // divided branches.
        return timesN == 0L ? 524288000L : (timesN == 1L ? pssValue / 2L : pssValue / 3L) * 1024L;
    }

    private boolean enabled = true;
    /**
     * An empty result is not cached, so it is resolved again on the next call.
     */
    private String userAgent;

    /**
     * Insertion order makes buildParams emit pairs in fillInfo's order; nothing here clears it.
     */
    private Map<String, String> infoMap = new LinkedHashMap<>();

    private StringBuilder buildParams() {

        StringBuilder builder = new StringBuilder();
        // Each pair is written as separator, key, delimiter, value, so an empty map yields an
        // empty builder.
        for (Map.Entry<String, String> info : infoMap.entrySet()) {
            builder.append(StringDecryptKt.decrypt(new byte[]{}, 153));
            builder.append(info.getKey());
            builder.append(StringDecoder.decrypt(new byte[]{}, 151));
            builder.append(info.getValue());
        }

        return builder;
    }


    private static Locale locale;

    private static String getLanguage() {
        // From API 24 the first LocaleList entry is used, otherwise Locale.getDefault; a null
        // falls back to Chinese.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        }
        else {
            locale = Locale.getDefault();
        }
        if (null == locale) {
            locale = Locale.CHINESE;
        }
        return locale.getLanguage();
    }

    /**
     * Values are read once, on the first getDeviceInfo call, and reused afterwards.
     */
    private void fillInfo(Context context) {
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 129), StringDecryptKt.decrypt(new byte[]{}, 61));
        infoMap.put(StringDecoder.decrypt(new byte[]{}, 141), StringDecoder.decrypt(new byte[]{}, 89));
        infoMap.put(StringDecoder.decrypt(new byte[]{}, 17), String.valueOf(AbiUtil.isArm64(context) ? 1 : 0));
        // Shifting by 20 divides by 1048576, truncating.
        infoMap.put(StringDecoder.decrypt(new byte[]{}, 250), String.valueOf(DeviceInfo.getTotalMemory(context) >> 20));
        infoMap.put(StringDecoder.decrypt(new byte[]{}, 170), StringDecryptKt.decrypt(new byte[]{}, 55));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 33), StringDecryptKt.decrypt(new byte[]{}, 142));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 177), StringDecoder.decrypt(new byte[]{}, 196));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 223), String.valueOf(com.kwad.sdk.common.device.DeviceParams.readParam(context)));
        infoMap.put(StringDecoder.decrypt(new byte[]{}, 106), StringDecryptKt.decrypt(new byte[]{}, 33));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 65), getNetworkType(context));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 181), String.valueOf(getLowRamFlag(context)));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 200), String.valueOf(getDarkModeFlag(context)));
        int deviceType = DeviceInfo.getDeviceType(context);
        // Only device types 1 through 14 give 1.
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 168), String.valueOf((deviceType > 0 && deviceType < 15) ? 1 : 0));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 128), getLanguage());
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 191), String.valueOf(SystemUtils.getScreenHeight(context)));
        infoMap.put(StringDecoder.decrypt(new byte[]{}, 34), String.valueOf(SystemUtils.getScreenWidth(context)));
        infoMap.put(StringDecoder.decrypt(new byte[]{}, 76), String.valueOf(SystemUtils.getScreenDensity(context)));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 57), StringDecoder.decrypt(new byte[]{}, 173));
        infoMap.put(StringDecryptKt.decrypt(new byte[]{}, 27), String.valueOf(getLowMemoryFlag(context)));
    }


    private String resolveUserAgent(Context context) {
        // A cached non-empty agent is returned before the context is checked.
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        if (null == context) {
            return "";
        }

        try {
            if (TextUtils.isEmpty(userAgent)) {
                // WebSettings.getDefaultUserAgent needs API 17, so older releases read a system
                // property. On an exception the field keeps its previous value, which may be null.
                if (Build.VERSION.SDK_INT >= 17) {
                    userAgent = WebSettings.getDefaultUserAgent(context);
                }
                else {
                    userAgent = System.getProperty(StringDecoder.decrypt(new byte[]{}, 124));
                }
            }
        }
        catch (Exception e) {
            Logger.printStackTraceOnly(e);
        }

        return userAgent;
    }

    private static String getNetworkType(Context context) {
        if (null == context) {
            return StringDecoder.decrypt(new byte[]{}, 240);
        }
        String result;
        NetworkInfo info = NetworkUtils.getNetworkInfo(context);
        if (null != info) {
            // Type 0 (mobile) prefers the subtype name, falling back to the type name; type 1
            // (Wi-Fi) and all other types get decoded constants.
            switch (info.getType()) {
                case 0:
                    String extraInfo = info.getSubtypeName();
                    result = TextUtils.isEmpty(extraInfo) ? info.getTypeName() : extraInfo;
                    break;
                case 1:
                    result = StringDecryptKt.decrypt(new byte[]{}, 5);
                    break;
                default:
                    result = StringDecryptKt.decrypt(new byte[]{}, 180);
            }
        }
        else {
            result = StringDecoder.decrypt(new byte[]{}, 156);
        }
        return result;
    }

    private static int getLowRamFlag(Context context) {

        long ram = DeviceInfo.getTotalMemory(context) >> 20;
        // E.g. arm64 with 6144 shifted units gives 0; any non-arm64 device gives 1.
        boolean result = !AbiUtil.isArm64(context) || ram <= 4096;

        return result ? 1 : 0;
    }

    private static int getDarkModeFlag(Context context) {
        try {
            // Only the night bits of uiMode are compared; any error yields 0.
            return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
        }
        catch (Throwable e) {
            Logger.printStackTraceOnly(e);
        }
        return 0;
    }

    private static long capThreshold(long threshold) {
        // 524288000 fits in an int, so the int product is exact before it is widened.
        long maxThreshold = 500 * 1024 * 1024;
        return threshold > maxThreshold ? maxThreshold : threshold;
    }

    private static int getLowMemoryFlag(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecryptKt.decrypt(new byte[]{}, 204));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Debug.getPss is in KB. E.g. a 300 MB threshold with PSS 600000 KB needs more than
        // 621772800 bytes available to return 0.
        boolean result = !memoryInfo.lowMemory &&
                memoryInfo.availMem > capThreshold(memoryInfo.threshold) + getPssThreshold(Debug.getPss());
        return result ? 0 : 1;
    }

    @Override
    public String getPrefix() {
        return enabled ? StringDecoder.decrypt(new byte[]{}, 17) : StringDecryptKt.decrypt(new byte[]{}, 175);
    }


    @Override
    public String getUserAgent(Context context) {
        return resolveUserAgent(context);
    }

    @Override
    public String getDeviceInfo(Context context) {
        try {
            // Values taken with the first call's context are reused on later calls.
            if (infoMap.isEmpty()) {
                fillInfo(context);
            }

            StringBuilder builder = buildParams();

            if (enabled) {
                // The marker goes ahead of the first pair's separator.
                builder.insert(0, StringDecryptKt.decrypt(new byte[]{}, 101));
            }

            return builder.toString();
        }
        catch (Throwable e) {
            // Any Throwable, including one from a null context, ends here.
            Logger.w(StringDecryptKt.decrypt(new byte[]{}, 200), StringDecoder.decrypt(new byte[]{}, 221) + e.getMessage());
        }

        return "";
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
