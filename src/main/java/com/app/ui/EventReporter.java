/*
 * Builds analytics event parameters from device identifiers and timing values, and sends them
 * through MobclickAgent using the context held by AdSdkManager. initialize must run first: it
 * records the start time that every timing parameter is measured from, configures the Umeng SDK
 * once and registers a crash client. The report methods all go through buildTimingParams, which
 * starts from buildBaseParams, and then through sendEvent. Error reports take a separate path
 * through ComponentRegistry.dispatcher and are only uploaded when that dispatcher is set.
 */
package com.app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renbevia.device.DeviceIdentity;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xfm.og.StringDecoder;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.assetconfig.reflect.AndroidUtils;
import app.assetconfig.reflect.LogUtil;
import ads.bridge.core.AdSdkManager;
import ads.bridge.core.AdConfig;
import app.crash.CrashClientImpl;
import app.logging.registry.ComponentRegistry;
import app.util.crypto.StringDecryptKt;

public class EventReporter {
    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, 233);
    /**
     * Set once by initialize and never cleared, so later initialize calls return straight away.
     */
    private static boolean initialized = false;
    /**
     * Wall-clock time recorded by initialize; buildTimingParams subtracts it to get the
     * milliseconds since initialization.
     */
    private static long startTimeMillis = 0L;
    /**
     * Refreshed from DeviceIdentity only when reportEvent receives one particular event name.
     */
    private static String sessionId = "";

    /**
     * Device fields go in first and the caller's entries are copied after them, so a custom key
     * equal to a device key replaces the device value. Operator info and the stored string are
     * added only when non-empty. A null map yields just the device fields.
     */
    public static HashMap<String, Object> buildEventParams(Map<String, Object> customParams) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecryptKt.decrypt2(new byte[]{}, 187), DeviceIdentity.getAndroidIdHash());
        if (!TextUtils.isEmpty(DeviceIdentity.getCachedOperatorInfo())) {
            params.put(StringDecoder.decode(new byte[]{}, 132), DeviceIdentity.getCachedOperatorInfo());
        }
        if (!TextUtils.isEmpty(DeviceIdentity.getStoredStringB())) {
            params.put(StringDecryptKt.decrypt2(new byte[]{}, 47), DeviceIdentity.getStoredStringB());
        }
        params.put(StringDecoder.decode(new byte[]{}, 83), DeviceIdentity.getSdkDeviceId());

        if (customParams != null) {
            for (String key : customParams.keySet()) {
                Object value = customParams.get(key);
                params.put(key, value);
            }
        }
        return params;
    }

    /**
     * If the ad SDK has no context yet, the event is dropped after logging. Null params send a
     * bare event with no device fields; otherwise the params are merged with the device fields by
     * buildEventParams.
     */
    public static void sendEvent(String eventId, Map<String, Object> eventParams) {
        Log.i(StringDecoder.decode(new byte[]{}, 173), StringDecryptKt.decrypt2(new byte[]{}, 71) + eventId + StringDecoder.decode(new byte[]{}, 169) + eventParams);
        Context context = AdSdkManager.getInstance4().getContext();
        if (context != null) {
            if (eventParams != null) {
                MobclickAgent.onEventObject(context, eventId, buildEventParams(eventParams));
            } else {
                MobclickAgent.onEvent(context, eventId);
            }
        }
    }

    /**
     * Without a dispatcher the error is only logged and never uploaded.
     */
    public static void reportErrorEvent(String errorMessage) {
        Log.d(StringDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 233) + errorMessage);
        if (ComponentRegistry.dispatcher != null) {
            HashMap<String, Object> errorParams = new HashMap<>();
            errorParams.put(StringDecoder.decode(new byte[]{}, 198), errorMessage);
            errorParams.put(StringDecryptKt.decrypt2(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 148));
            ComponentRegistry.dispatcher.uploadRealTime(StringDecoder.decode(new byte[]{}, 236), errorParams);
        }
    }

    /**
     * Passing 0 for elapsedSeconds makes buildTimingParams compute it from the ad config start
     * time instead.
     */
    public static void reportEventWithDuration(String eventName, int elapsedSeconds) {
        sendEvent(eventName, buildTimingParams(eventName, elapsedSeconds));
    }

    public static void reportEvent(String eventName) {
        if (StringDecoder.decode(new byte[]{}, 215).equals(eventName)) {
            sessionId = DeviceIdentity.getSessionId();
        }
        HashMap<String, Object> eventData = buildTimingParams(eventName, 0);
        sendEvent(eventName, eventData);
    }

    /**
     * putAll runs after the timing entries are built, so an extra with the same key overwrites a
     * timing or device value.
     */
    public static void reportEventWithExtras(String eventName, Map<String, Object> additionalData) {
        HashMap<String, Object> params = buildTimingParams(eventName, 0);
        if (additionalData != null) {
            params.putAll(additionalData);
        }
        sendEvent(eventName, params);
    }

    /**
     * Fills the same device fields as buildEventParams, but takes String overrides; override
     * entries are applied last and win.
     */
    public static HashMap<String, Object> buildBaseParams(Map<String, String> overrides) {
        HashMap<String, Object> baseParams = new HashMap<>();
        baseParams.put(StringDecryptKt.decrypt2(new byte[]{}, 171), DeviceIdentity.getAndroidIdHash());
        if (!TextUtils.isEmpty(DeviceIdentity.getCachedOperatorInfo())) {
            baseParams.put(StringDecoder.decode(new byte[]{}, 210), DeviceIdentity.getCachedOperatorInfo());
        }
        if (!TextUtils.isEmpty(DeviceIdentity.getStoredStringB())) {
            baseParams.put(StringDecryptKt.decrypt2(new byte[]{}, 49), DeviceIdentity.getStoredStringB());
        }
        baseParams.put(StringDecoder.decode(new byte[]{}, 153), DeviceIdentity.getSdkDeviceId());

        if (overrides != null) {
            for (String key : overrides.keySet()) {
                Object value = overrides.get(key);
                baseParams.put(key, value);
            }
            return baseParams;
        }
        return baseParams;
    }

    // Adds the time since initialization and the elapsed seconds, capped at 40.
    private static HashMap<String, Object> buildTimingParams(String eventName, int yn) {
        HashMap<String, Object> params = buildBaseParams(null);

        // Milliseconds since initialize, clamped to zero if the clock has moved backwards; e.g.
        // start at 1,000 and now 4,500 gives 3,500.
        int duration = (int) (System.currentTimeMillis() - startTimeMillis);
        if (duration < 0) duration = 0;
        params.put(StringDecryptKt.decrypt2(new byte[]{}, 35), duration);

        if (yn == 0) {
            // The cast happens before the division, so the millisecond difference is truncated to
            // int and then divided by 1000; a difference of 12,500 ms gives 12.
            yn = (int) (System.currentTimeMillis() - AdConfig.getStartTime()) / 1000;
        }
        // Values above 40 are recorded as 40, in both the int and the string entry, plus one extra
        // marker entry; e.g. 75 becomes 40. Exactly 40 takes the else branch and gets no marker.
        if (yn > 40) {
            params.put(StringDecryptKt.decrypt2(new byte[]{}, 169), 40);
            params.put(StringDecoder.decode(new byte[]{}, 117), (new StringBuilder()).append("").append(40).toString());
            params.put(StringDecoder.decode(new byte[]{}, 251), StringDecryptKt.decrypt2(new byte[]{}, 191));
        } else {
            params.put(StringDecoder.decode(new byte[]{}, 36), yn);
            params.put(StringDecryptKt.decrypt2(new byte[]{}, 29), new StringBuilder().append("").append(yn).toString());
        }
        return params;
    }

    public static void initialize(Context context) {
        if (initialized) return;

        // The flag is set before any SDK call, so a failure later in this method still blocks a
        // second attempt.
        initialized = true;
        startTimeMillis = System.currentTimeMillis();

        UMGameAgent.init(context);
        // The app key and push secret are read from manifest meta-data, and the channel comes from
        // DeviceIdentity.getDeviceId; all three go to UMConfigure.init with 1 as the device-type
        // argument.
        String appKey = AndroidUtils.getMetaValue(context, StringDecoder.decode(new byte[]{}, 189));
        String pushSecret = AndroidUtils.getMetaValue(context, StringDecryptKt.decrypt2(new byte[]{}, 254));
        String channel = DeviceIdentity.getDeviceId();
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 150), StringDecryptKt.decrypt2(new byte[]{}, 243) + channel);
        UMConfigure.init(context, appKey, channel, 1, pushSecret);

        // SDK logging is turned on only when the saved flag equals exactly 1.
        boolean logEnabled = DeviceIdentity.getSavedFlag() == 1;
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 34) + logEnabled);
        UMConfigure.setLogEnabled(logEnabled);
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        registerCrashReporter();
    }

    /**
     * Loads the crash class by name and invokes its static registration method with a new
     * CrashClientImpl. Any failure, such as a missing class or method, is caught and logged, so
     * initialize still completes.
     */
    private static void registerCrashReporter() {
        try {
            ICrashClient crashClient = new CrashClientImpl();
            Class<?> uCrash = Class.forName(StringDecoder.decode(new byte[]{}, 65));
            Method registerClient = uCrash.getMethod(StringDecryptKt.decrypt2(new byte[]{}, 59), ICrashClient.class);
            registerClient.invoke(null, crashClient);
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 228), StringDecryptKt.decrypt2(new byte[]{}, 211));
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 200) + t);
        }
    }

    /**
     * Keeps only the characters whose one-character string fully matches the pattern, preserving
     * their order. On any exception it returns the input unchanged, so a null input comes back as
     * null.
     */
    public static String sanitizeString(String input) {
        try {
            String charPattern = StringDecryptKt.decrypt2(new byte[]{87, 122, 111, 86, 89, 105, 115, 52, 99, 79, 118, 109, 115, 57, 52, 98, 102, 109, 103, 107, 55, 48, 83, 66, 67, 81, 61, 61, 10}, 64);
            Pattern pattern = Pattern.compile(charPattern);
            StringBuilder cleaned = new StringBuilder();
            char[] chars = input.toCharArray();
            for (char ch : chars) {
                if (pattern.matcher(String.valueOf(ch)).matches()) {
                    cleaned.append(ch);
                }
            }
            return cleaned.toString();
        } catch (Throwable t) {
            t.printStackTrace();
            Log.d(StringDecoder.decode(new byte[]{}, 223), StringDecryptKt.decrypt2(new byte[]{}, 73) + t);
            return input;
        }
    }
}
