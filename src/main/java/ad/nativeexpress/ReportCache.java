package ad.nativeexpress;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ad.base.controller.AdItem;
import app.cache.flags.AnalyticsReporter;

/**
 * Keeps what a loaded GDT ad tells of itself (the app it promotes, its price) until the ad is shown, then reports it;
 * also remembers which ad slot promoted which app package.
 */
public class ReportCache {
    public static final String EVENT_SHOWN = "gdt_ad_shown";

    /** App package -> the ad slot whose ad promoted it. */
    public static final HashMap<String, String> seenKeys = new HashMap<>();
    private static final HashMap<Integer, Map<String, String>> records = new HashMap<>();

    public static void addRecord(AdItem item, String apkInfo, String price) {
        Map<String, String> record = new HashMap<>();
        String name = extractName(apkInfo);
        record.put("source", item.getSource());
        record.put("slot", item.getSlotId());
        record.put("price", price);
        record.put("package", name);
        if (!TextUtils.isEmpty(name)) {
            seenKeys.put(name, item.getSlotId());
        }
        synchronized (records) {
            records.put(item.getId(), record);
        }
    }

    public static void flushRecords(AdItem item) {
        Map<String, String> record;
        synchronized (records) {
            record = records.remove(item.getId());
        }
        if (record != null) {
            AnalyticsReporter.trackEvent(EVENT_SHOWN, record);
        }
    }

    /** The app package that an ad's apk info names (its "pkg" or "packageName" parameter), or "". */
    public static String extractName(String apkInfo) {
        if (TextUtils.isEmpty(apkInfo)) {
            return "";
        }
        Uri uri = Uri.parse(apkInfo);
        String name = uri.isHierarchical() ? uri.getQueryParameter("pkg") : null;
        if (name == null && uri.isHierarchical()) {
            name = uri.getQueryParameter("packageName");
        }
        return name == null ? "" : name;
    }
}
