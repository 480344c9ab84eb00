/*
 * Forwards analytics events to AnalyticsManager, together with the application from AdSdkManager,
 * after converting or enriching the parameters. Every sending method catches any Throwable and
 * only prints it, so analytics failures never reach the caller. trackEventWithDefaults handles one
 * specific event name differently: it attaches four values looked up through ConfigHelper's native
 * method.
 */
package com.ads.adapters;

import android.text.TextUtils;

import com.strings.codec.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import analytics.api.AnalyticsManager;
import ads.bridge.core.AdSdkManager;
import app.util.crypto.StringDecryptKt;

public final class EventTracker {

    private EventTracker() {
    }

    private static boolean sInitialized = false;

    public static void trackEventWithParams(String eventName, Map<String, Object> params) {
        try {
            HashMap<String, String> map = new HashMap();
            // With null params, the event is still sent, with an empty map.
            if (params != null) {
                String getter;
                for (String tempKey : params.keySet()) {
                    // Concatenating with "" turns each value into its String form, so a null value
                    // becomes the text "null".
                    getter = "" + params.get(tempKey);
                    map.put(tempKey, getter);
                }
            }
            AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getApplication(), eventName, map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void trackEventWithDefaults(String eventName) {
        HashMap<String, String> map = new HashMap();
        try {
            // Any other name is sent without parameters and the method returns early.
            // TextUtils.equals also accepts a null eventName here.
            if (!TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, 23))) {
                AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getApplication(), eventName);
                return;
            }
            String key = StringDecryptKt.decrypt2(new byte[]{}, 200);
            try {
                // Values come straight from the native lookup rather than through fetchConfig, so
                // no initialization check applies and a null result is stored as it is.
                map.put(key, ConfigHelper.CiXzgfJPT(StringDecoder.decode(new byte[]{}, 184)));
                key = StringDecryptKt.decrypt2(new byte[]{}, 192);
                map.put(key, ConfigHelper.CiXzgfJPT(StringDecoder.decode(new byte[]{}, 119)));
                key = StringDecryptKt.decrypt2(new byte[]{}, 125);
                map.put(key, ConfigHelper.CiXzgfJPT(StringDecoder.decode(new byte[]{}, 176)));
                key = StringDecoder.decode(new byte[]{}, 132);
                map.put(key, ConfigHelper.CiXzgfJPT(StringDecoder.decode(new byte[]{}, 13)));
                AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getApplication(), eventName, map);
            } catch (Throwable throwable) {
                // If any of the four lookups throws, the event is not sent at all.
                throwable.printStackTrace();
            }
        } catch (Throwable throwable2) {
            throwable2.printStackTrace();
        }
    }


    public static void checkInitialized() {
        if (!sInitialized) {

        }
    }

    /**
     * Passes params through unchanged, with no conversion or null handling.
     */
    public static void trackEvent(String eventName, HashMap<String, String> params) {
        try {
            AnalyticsManager.getInstance().event(AdSdkManager.getInstance().getApplication(), eventName, params);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
