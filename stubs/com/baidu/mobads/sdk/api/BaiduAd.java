// Stand-in support for the Baidu mobads SDK (not a vendor class): what every placeholder ad of this stand-in shares,
// its price level, its bidding reports, the switch that makes loads fail, and the ad server's answer that each load
// hands to the SDK's response hook (com.baidu.mobads.sdk.internal.Inspent.emSong).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.internal.Inspent;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import java.util.LinkedHashMap;

public abstract class BaiduAd {
    /** Set by tests only: every load then answers "no ad". */
    public static boolean failLoads = false;
    public static final int NO_AD_CODE = 3040;
    public static final String NO_AD_MESSAGE = "no ad";
    /** Set by tests only: the price level that every ad answers. */
    public static String ecpmLevel = "100";

    /** The ad server's answer to a load, which the SDK hands to its response hook (Inspent.emSong) before the load
     *  callbacks. The stand-in has no server: it holds only what a test puts in. */
    public static JSONObject response = new JSONObject();

    static void handOnResponse() {
        Inspent.emSong(response);
    }

    private LinkedHashMap<String, Object> lastBidding;
    private boolean lastBiddingWon;

    public String getECPMLevel() {
        return ecpmLevel;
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
    private static Application tracked;

    /** Follows the app's activities, so that an ad made with the application context can show over the one in front. */
    static synchronized void trackActivities(Context context) {
        if (tracked == context.getApplicationContext() || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        tracked = (Application) context.getApplicationContext();
        tracked.registerActivityLifecycleCallbacks(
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

    /** Answers a load on the main thread: [onNoAd] while loads are set to fail, else the server's answer goes to
     *  the response hook and [onLoad] runs. */
    static void answer(final Runnable onNoAd, final Runnable onLoad) {
        final boolean fail = failLoads;
        post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    onNoAd.run();
                    return;
                }
                handOnResponse();
                onLoad.run();
            }
        });
    }

    /** Puts a full-size placeholder ad over [parent]: the first tap is the ad's click, the second removes it and
     *  closes it. */
    static void showPlaceholder(Context context, final ViewGroup parent, final Runnable onClick, final Runnable onClose) {
        final View ad = new View(context);
        ad.setBackgroundColor(Color.rgb(45, 90, 220));
        ad.setOnClickListener(new View.OnClickListener() {
            private boolean clicked;

            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    onClick.run();
                    return;
                }
                parent.removeView(ad);
                onClose.run();
            }
        });
        parent.addView(ad, new ViewGroup.LayoutParams(-1, -1));
    }
}
