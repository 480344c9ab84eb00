// Stand-in for the ad SDK's daily count of rewards earned by opening the ad's app, under its obfuscated name: kept in the app's preferences by date.
package com.kwad.components.ad.reward.h;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class a {
    private a() {
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ksad_reward_open_app", Context.MODE_PRIVATE);
    }

    /** Counts one more reward today. */
    public static void k(Context context) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(today(), prefs.getInt(today(), 0) + 1).apply();
    }

    /** The rewards counted today. */
    public static int de() {
        Context context = ServiceProvider.getContext();
        return context == null ? 0 : prefs(context).getInt(today(), 0);
    }
}
