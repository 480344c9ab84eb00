// Stand-in support for the Baidu mobads SDK (not a vendor class): what every placeholder ad of this stand-in shares,
// its price level, its bidding reports, and the switch that makes loads fail.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import java.util.LinkedHashMap;

public abstract class BaiduAd {
    /** Set by tests only: every load then answers "no ad". */
    public static boolean failLoads = false;
    public static final int NO_AD_CODE = 3040;
    public static final String NO_AD_MESSAGE = "no ad";

    private LinkedHashMap<String, Object> lastBidding;
    private boolean lastBiddingWon;

    public String getECPMLevel() {
        return "100";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> params, Object listener) {
        lastBidding = params;
        lastBiddingWon = true;
    }

    public void biddingFail(LinkedHashMap<String, Object> params, Object listener) {
        lastBidding = params;
        lastBiddingWon = false;
    }

    /** The parameters of the last bidding report, null before any. */
    public LinkedHashMap<String, Object> getLastBidding() {
        return lastBidding;
    }

    public boolean isLastBiddingWon() {
        return lastBiddingWon;
    }

    private static WeakReference<Activity> top = new WeakReference<>(null);
    private static boolean tracking;

    /** Follows the app's activities, so that an ad made with the application context can show over the one in front. */
    static synchronized void trackActivities(Context context) {
        if (tracking || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        tracking = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle state) {
                        top = new WeakReference<>(activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        top = new WeakReference<>(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (top.get() == activity) {
                            top = new WeakReference<>(null);
                        }
                    }
                });
    }

    static Activity topActivity() {
        return top.get();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
