package app.widget.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.cache.flags.AnalyticsReporter;

/** The widgets' settings (log tag, the activity a click opens, the remote event values) and their event reports. */
public class NotificationHelper {
    public static String transformerProvider = "WidgetHelper";
    /** The activity a widget click opens; null: the app's launcher activity. */
    public static Class<?> activityClass = null;
    /** The event values that the remote settings give the widget reports; null: none given. */
    public static RequestParam requestParam = null;

    public static class RequestParam {
        public String addValue = "";
        public String deleteValue = "";
    }

    public static void trackEvent(Context context, String event, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("value", value);
        AnalyticsReporter.trackEvent(event, params);
    }
}
