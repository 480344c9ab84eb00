/*
 * Drives a home-screen app widget that launches the app. onUpdate makes sure a shared RemoteViews
 * exists and then hands off to updateWidgets. updateWidgets picks an icon once, records the widget
 * in a preference string, and attaches a launch PendingIntent before pushing the views for the
 * first widget id. onEnabled and onDisabled keep a widget counter in preferences, onEnabled and
 * onDeleted report stats events, and onReceive adds logging with a one-second debounce.
 */
package com.lanravex.ads;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.mxw.sjtdzt.R;

import java.util.Random;

import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PreferenceHelper;
import app.assetconfig.reflect.PrefsStore;
import app.widget.helper.WidgetConstants;
import app.widget.helper.WidgetHelper;
import app.widget.helper.stats.WidgetStats;

public class RedPackWidgetProvider extends AppWidgetProvider {
    public static String TAG = "RedPackWidget";
    /**
     * Static, so it is shared across every instance and every call within the process; it is
     * created lazily by ensureRemoteViews.
     */
    public static RemoteViews remoteViews;
    public static int[] iconIds = new int[]{R.drawable.ct1, R.drawable.pgl, R.drawable.usi, R.drawable.lnk, R.drawable.amm, R.drawable.yvq, R.drawable.chc, R.drawable.env, R.drawable.fhc, R.drawable.gik, R.drawable.fy2, R.drawable.ixd};
    /**
     * Time of the last broadcast that passed the debounce in onReceive; zero lets the first
     * broadcast through.
     */
    public static long lastReceiveTime = 0;

    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        // nextInt(9) yields 0 to 8, so only the first nine of the twelve iconIds can be chosen; a
        // draw of 4, for example, picks R.drawable.amm.
        int nextInt = new Random().nextInt(9);
        String string3 = PrefsStore.getString2("widget_style", "");
        RemoteViews remoteViews2 = remoteViews;
        if (remoteViews2 != null) {
            // The icon is chosen only while currentDrawable is still 0, so later updates keep the
            // first choice.
            if (WidgetConstants.currentDrawable == 0) {
                WidgetConstants.currentDrawable = iconIds[nextInt];
            }
            remoteViews.setImageViewResource(R.id.c40, R.drawable.fy2);
            LogUtil.debugTrace(WidgetHelper.logTag, "WidgetHelper setImageViewResource : " + WidgetConstants.currentDrawable);
        }
        // Each call appends ",<widgetId>_<drawable>" to the stored style. With an empty stored
        // value and widget id 7, the result is ",7_" followed by the drawable id.
        PrefsStore.putString2("widget_style", string3 + "," + iArr[0] + "_" + WidgetConstants.currentDrawable);
        LogUtil.debugTrace(WidgetHelper.logTag, "WidgetHelper.drawable : " + WidgetConstants.currentDrawable);
        try {
            Class<?> cls;
            String string4;
            // The launch target is the class already held in WidgetHelper; only when none is held
            // is a class name resolved from the package.
            Class<?> cls2 = WidgetHelper.widgetClass;
            if (cls2 != null) {
                string4 = cls2.getName();
            } else {
                string4 = WidgetHelper.resolveClassName(context, context.getPackageName());
            }
            cls = Class.forName(string4);
            Intent intent = new Intent(context, cls);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which a launch from a widget outside any
            // activity needs.
            intent.addFlags(268435456);
            // On API 31 and above, PendingIntents must declare their mutability, so FLAG_IMMUTABLE
            // (67108864) is used there, with FLAG_UPDATE_CURRENT (134217728) below that. The
            // request code reuses the view id.
            PendingIntent activity = Build.VERSION.SDK_INT > 30 ? PendingIntent.getActivity(context, R.id.c40, intent, 67108864) : PendingIntent.getActivity(context, R.id.c40, intent, 134217728);
            remoteViews.setOnClickPendingIntent(R.id.c40, activity);
            // Only the first widget id is updated; any further ids in the array get no views.
            if (iArr.length > 0) {
                int n2 = iArr[0];
                LogUtil.debugTrace(WidgetHelper.logTag, "widgetId: " + n2);
                appWidgetManager.updateAppWidget(n2, remoteViews);
            }
        }
        catch (Exception exception) {
            // empty catch block
        }
    }

    @Override
    public void onDeleted(Context context, int[] arrn) {
        super.onDeleted(context, arrn);
        if (WidgetHelper.appInfo != null) {
            WidgetHelper.reportEvent(context, WidgetStats.Event.deleted, WidgetHelper.appInfo.eventId);
        }
        PrefsStore.getString2("widget_style", "");
        LogUtil.debugTrace(TAG, "onDeleted");
        WidgetStats.report(context, "3", 8);
        WidgetStats.track(context, WidgetStats.Event.deleted);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // widget_num goes down when the last widget is removed and up when the first is added; it
        // has no lower bound, so it can go negative.
        int n2 = PreferenceHelper.getIntValue("", "widget_num", 0);
        PreferenceHelper.putIntValue("", "widget_num", n2 - 1);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        int n2 = PreferenceHelper.getIntValue("", "widget_num", 0);
        PreferenceHelper.putIntValue("", "widget_num", n2 + 1);
        if (WidgetHelper.appInfo != null) {
            WidgetHelper.reportEvent(context, "widgetAdd", WidgetHelper.appInfo.adId);
        }
        WidgetStats.report(context, "3", 7);
        WidgetStats.track(context, WidgetStats.Event.added);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches to onUpdate, onEnabled and the other callbacks first.
        // Everything after it, the debounce included, only affects logging and the timestamp.
        super.onReceive(context, intent);
        LogUtil.debugTrace(WidgetHelper.logTag, "ddd" + intent.getAction());
        if ("android.appwidget.action.APPWIDGET_DELETED".equals(intent.getAction()) || "android.appwidget.action.APPWIDGET_DISABLED".equals(intent.getAction())) {
            return;
        }
        if (intent != null) {
            String string2 = intent.getStringExtra("actionType");
            String string3 = intent.getStringExtra("launchType");
            String string4 = intent.getStringExtra("showType");
            LogUtil.debugTrace(WidgetHelper.logTag, "actionType : " + string2);
            LogUtil.debugTrace(WidgetHelper.logTag, "lauchType : " + string3);
            LogUtil.debugTrace(WidgetHelper.logTag, "showType : " + string4);
        }
        // Ignore broadcasts arriving within one second of the previous one
        if (System.currentTimeMillis() - lastReceiveTime < 1000) {
            return;
        }
        // The timestamp moves only for broadcasts that pass the check, so a steady stream less
        // than a second apart keeps being dropped.
        lastReceiveTime = System.currentTimeMillis();
        LogUtil.debugTrace(TAG, "onReceive");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        super.onUpdate(context, appWidgetManager, iArr);
        LogUtil.debugTrace(TAG, "onUpdate");
        // Null arguments skip both view creation and the update.
        if (appWidgetManager == null || iArr == null) {
            return;
        }
        // Must come before updateWidgets, which calls methods on remoteViews when it sets the
        // click intent.
        ensureRemoteViews(context);
        updateWidgets(context, appWidgetManager, iArr);
    }

    /**
     * Builds the views once from the widget layout; later calls reuse the same static instance.
     */
    public final void ensureRemoteViews(Context context) {
        if (remoteViews == null) {
            LogUtil.debugTrace(TAG, "createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.vqf);
        }
    }
}
