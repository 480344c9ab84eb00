/*
 * Home-screen widget provider that shows one image and opens the app when tapped. onUpdate builds
 * a single shared RemoteViews once. pushUpdate then sets the image, attaches a launch
 * PendingIntent and pushes the views to the first widget id. onEnabled and onDisabled adjust a
 * widget_num counter in preferences, onEnabled and onDeleted report add and delete events through
 * the stats helpers, and onReceive logs intent extras behind a one-second throttle.
 */
package com.lanravex.ads;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.RemoteViews;

import com.mxw.sjtdzt.R;

import java.util.List;
import java.util.Random;

import app.widget.core.stats.WidgetStats;
import app.widget.core.WidgetConstants;
import app.widget.core.NotificationHelper;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.PreferenceHelper;

public class RedPackWidget extends AppWidgetProvider {

    /**
     * There are twelve drawables, but pushUpdate draws only from the first nine, because
     * nextInt(9) returns 0 through 8.
     */
    public static int[] imageResIds = {R.drawable.ct1, R.drawable.pgl, R.drawable.usi, R.drawable.lnk, R.drawable.amm, R.drawable.yvq, R.drawable.chc, R.drawable.env, R.drawable.fhc, R.drawable.gik, R.drawable.fy2, R.drawable.ixd};
    /**
     * This field is static, so every instance and widget id shares it. createRemoteViews creates
     * it once, and later updates change the same views.
     */
    public static RemoteViews remoteViews;

    public static String TAG = "RedPackWidget";

    /**
     * Returns the name of the first activity in packageName that answers ACTION_MAIN with
     * CATEGORY_INFO. When none does, it falls back to CATEGORY_LAUNCHER, and it returns null if
     * both queries come back empty.
     */
    public static String findLauncherActivity(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(packageName);
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        if (apps == null || apps.size() <= 0) {
            // The same Intent is reused, so the info category has to be removed first. Otherwise a
            // match would need both categories.
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            apps = pm.queryIntentActivities(intent, 0);
        }
        if (apps != null && apps.size() > 0) {
            return apps.get(0).activityInfo.name;
        }
        return null;
    }

    /**
     * This timestamp is shared across broadcasts in the process. onReceive compares against it to
     * drop broadcasts that arrive within a second of the last one.
     */
    public static long lastReceiveTime = 0;
    public final void pushUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int index = new Random().nextInt(9);
        String widget_style = PrefsStore.getString2("widget_style", "");
        if(remoteViews != null){
            // A random image is chosen only while drawableRes is zero, so later updates in the
            // same process keep the first pick. For example, nextInt returning 3 stores
            // imageResIds[3]. The view itself is always given fhc.
            if(WidgetConstants.drawableRes == 0){
                WidgetConstants.drawableRes = imageResIds[index];
            }
            remoteViews.setImageViewResource(R.id.c40, R.drawable.fhc);
            LogUtil.debugTrace(NotificationHelper.transformerProvider, "WidgetHelper setImageViewResource : " + WidgetConstants.drawableRes);
        }
        // Each call appends an entry such as ",5_<drawable id>" for widget id 5. Starting from "",
        // the stored string therefore begins with a comma and grows on every update.
        widget_style += "," + appWidgetIds[0] + "_"+ WidgetConstants.drawableRes ;
        PrefsStore.putString2("widget_style",widget_style);
        LogUtil.debugTrace(NotificationHelper.transformerProvider, "WidgetHelper.drawable : " + WidgetConstants.drawableRes);
        try {
            Class<?> cls = null;
            // The activity class held by NotificationHelper is preferred. When it is unset, the
            // launcher activity is resolved by name, and a null name makes Class.forName throw
            // into the catch, so no views are pushed.
            Class mainActClass = NotificationHelper.activityClass;
            if (mainActClass == null) {
                String launcherActivity = findLauncherActivity(context, context.getPackageName());
                cls = Class.forName(launcherActivity);
            } else {
                cls = Class.forName(mainActClass.getName());
            }
            Intent clientIntent = new Intent(context, cls);
            clientIntent.putExtra("actionType", "");
            clientIntent.putExtra("launchType", "widget_launch");
            clientIntent.putExtra("showType", "homepage");
            clientIntent.setPackage(context.getPackageName());
            clientIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pi;
            // Above API level 30 the PendingIntent is made immutable. Older versions use
            // FLAG_UPDATE_CURRENT, which replaces the extras of an existing matching
            // PendingIntent. The view id doubles as the request code.
            if (Build.VERSION.SDK_INT > 30) {
                pi = PendingIntent.getActivity(context, R.id.c40, clientIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pi = PendingIntent.getActivity(context, R.id.c40, clientIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(R.id.c40, pi);
            // Only the first widget id receives the views, and any others in the array are left as
            // they were.
            if (appWidgetIds.length > 0) {
                int i = appWidgetIds[0];
                LogUtil.debugTrace(NotificationHelper.transformerProvider, "widgetId: " + i);
                appWidgetManager.updateAppWidget(i, remoteViews);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (NotificationHelper.requestParam != null) {
            NotificationHelper.trackEvent(context, WidgetStats.Keys.deleteKey, NotificationHelper.requestParam.deleteValue);
        }
        PrefsStore.getString2("widget_style","");

        LogUtil.debugTrace(TAG, "onDeleted");
        WidgetStats.recordStat(context, "3", 8);
        WidgetStats.reportWidget(context, WidgetStats.Keys.deleteKey);
    }


    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // onEnabled adds one when the first instance appears and this subtracts one when the last
        // is removed, so the stored count returns to its starting value after each add-and-remove
        // cycle.
        int wifiNum = PreferenceHelper.getIntValue("", "widget_num",0);
        wifiNum = wifiNum -1;
        PreferenceHelper.putIntValue("", "widget_num",wifiNum);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        int wifiNum = PreferenceHelper.getIntValue("", "widget_num",0);
        wifiNum = wifiNum + 1;
        PreferenceHelper.putIntValue("", "widget_num",wifiNum);
        if (NotificationHelper.requestParam != null) {
            NotificationHelper.trackEvent(context, "widgetAdd", NotificationHelper.requestParam.addValue);
        }
        WidgetStats.recordStat(context, "3", 7);
        WidgetStats.reportWidget(context, WidgetStats.Keys.addKey);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches to onUpdate, onDeleted, onEnabled and onDisabled first, so
        // the throttle below never blocks those callbacks.
        super.onReceive(context, intent);

        LogUtil.debugTrace(NotificationHelper.transformerProvider, "ddd" + intent.getAction());
        // Delete and disable broadcasts skip the extra logging and leave lastReceiveTime
        // unchanged.
        if (!AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())
                && !AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            if (intent != null) {
                String actionType = intent.getStringExtra("actionType");
                String lauchType = intent.getStringExtra("launchType");
                String showType = intent.getStringExtra("showType");
                LogUtil.debugTrace(NotificationHelper.transformerProvider, "actionType : " + actionType);
                LogUtil.debugTrace(NotificationHelper.transformerProvider, "lauchType : " + lauchType);
                LogUtil.debugTrace(NotificationHelper.transformerProvider, "showType : " + showType);

            }

            // Ignore broadcasts arriving within a second of the previous one
            if (System.currentTimeMillis() - lastReceiveTime < 1000) {
                return;
            }
            // The timestamp is refreshed only when a broadcast passes the one-second check, so a
            // steady stream spaced under a second apart keeps being dropped.
            lastReceiveTime = System.currentTimeMillis();
            LogUtil.debugTrace(TAG, "onReceive");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtil.debugTrace(TAG, "onUpdate");

        // Null arguments return before any view is built or pushed.
        if (appWidgetManager == null || appWidgetIds == null) {
            return;
        }
        // The views must exist before pushUpdate sets the image and click handler on them.
        createRemoteViews(context);
        pushUpdate(context, appWidgetManager, appWidgetIds);

    }


    public final void createRemoteViews(Context context) {
        // The first call inflates layout vqf for this package. Later calls keep those views even
        // when a different context is passed.
        if (remoteViews == null) {
            LogUtil.debugTrace(TAG, "createRemoteViews");
            int layoutId = R.layout.vqf;
            remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        }

    }
}
