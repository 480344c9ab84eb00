// Stand-in for the ad SDK's interstitial show-record store under its obfuscated name: two JSON records in the SDK's preferences.
package com.kwad.sdk.utils;

import android.content.Context;

public class af {
    private static final String PREFS = "ksadsdk_interstitial";
    private static final String SHOW_RECORD = "show_record";
    private static final String DAILY_RECORD = "daily_record";

    public static String Pp() {
        return PrefUtils.getString(PREFS, SHOW_RECORD, "");
    }

    public static void Z(Context context, String json) {
        save(context, SHOW_RECORD, json);
    }

    public static String Pt() {
        return PrefUtils.getString(PREFS, DAILY_RECORD, "");
    }

    public static void ae(Context context, String json) {
        save(context, DAILY_RECORD, json);
    }

    private static void save(Context context, String key, String json) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, json).apply();
        }
    }
}
