package app.widget.core.stats;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import app.cache.flags.AnalyticsReporter;

/** Reports what happens to the home-screen widgets (added, deleted, clicked) and hands their launches on. */
public class WidgetStats {
    public static final String LAUNCH_TYPE = "launchType";
    public static final String WIDGET_LAUNCH = "widget_launch";

    public static class Keys {
        public static final String addKey = "widgetAdd";
        public static final String deleteKey = "widgetDelete";
        public static final String clickKey = "widgetClick";
    }

    /** Reports one widget action of a kind (the kind and the action as numbers the reports use). */
    public static void recordStat(Context context, String kind, int action) {
        Map<String, String> params = new HashMap<>();
        params.put("kind", kind);
        params.put("action", String.valueOf(action));
        AnalyticsReporter.trackEvent("widgetStat", params);
    }

    public static void reportWidget(Context context, String key) {
        AnalyticsReporter.trackEvent(key, null);
    }

    /** Reports a launch from a widget and passes the launch extras on to the activity's later screens. */
    public static void dispatchIntent(Activity activity, Intent intent) {
        if (WIDGET_LAUNCH.equals(intent.getStringExtra(LAUNCH_TYPE))) {
            Map<String, String> params = new HashMap<>();
            params.put("showType", String.valueOf(intent.getStringExtra("showType")));
            AnalyticsReporter.trackEvent(Keys.clickKey, params);
        }
        if (activity.getIntent() != intent) {
            activity.setIntent(intent);
        }
    }
}
