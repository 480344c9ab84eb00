// Stand-in for the Umeng analytics SDK: no upload; each event goes to the Android log under the tag "Umeng".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("Umeng", eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.i("Umeng", eventId + " " + params);
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
