/*
 * Static helpers that send analytics events to EventTracker, report progress through numbered
 * levels and fetch a URL in the background. reportEvent and reportKeyValue wrap their input in a
 * map and pass it through reportEventWithParams to sendEvent, which logs the id and forwards the
 * event. setReportLevel uses static state shared by all callers: the highest level reached so far
 * and the time of the first accepted level. fetchData returns its result asynchronously through
 * ResultCallback.
 */
package ads.bridge.core;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.UsageTracker;
import app.net.http.HttpClientManager;
import app.net.http.HttpResponse;
import app.task.TaskExecutor;
import app.util.crypto.StringDecryptKt;
import com.renbevia.device.DeviceIdentity;
import com.ads.adapters.EventTracker;
import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public final class AdConfig {
    /**
     * Starts at -1, so the first call with level 0 or higher passes the check; after that the
     * value only increases.
     */
    private static int currentLevel = -1;
    /**
     * Zero means unset. It is set by the first call that passes the level check, and every later
     * elapsed time is measured from it.
     */
    private static long startTime;

    private AdConfig() {}

    /**
     * The event name serves as both key and value, e.g. reportEvent("x") sends event "x" with
     * {x=x}.
     */
    public static void reportEvent(String k) {
        reportKeyValue(k, k);
    }

    public static void reportEventWithParams(String k, Map<String, String> map) {
        sendEvent(k, map, false);
    }

    public interface ResultCallback {
        void onResult(String s);
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void sendEvent(String id, Map<String, String> map, final boolean onlyFacebook) {
        // Copies the values into an Object-valued map for trackEventWithParams; a null map results
        // in an event with no parameters.
        Map<String, Object> params = new HashMap<>();
        if (map != null) {
            for (String key : map.keySet()) {
                params.put(key, map.get(key));
            }
        }
        final String logStr = StringDecryptKt.decrypt(new byte[]{}, 116) + id;
        LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 148), logStr);
        EventTracker.trackEventWithParams(id, params);
    }

    // Reports the event for a level only when a higher level than before is reached.
    public static void setReportLevel(int level) {
        // Levels equal to or below the last one return early, so each level is reported at most
        // once while the class stays loaded, and skipped levels are never reported: going from 1
        // straight to 3 sends only the event for level 3.
        if (level <= currentLevel) {
            return;
        }
        currentLevel = level;
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        String event = "";
        // Any level other than 1, 2 or 3 leaves the event empty and sends nothing, yet
        // currentLevel still rises; after setReportLevel(5), a later setReportLevel(3) returns
        // early.
        switch (currentLevel) {
            case 1:
                event = StringDecoder.decode(new byte[]{}, 175);
                break;
            case 2:
                event = StringDecryptKt.decrypt(new byte[]{}, 131);
                break;
            case 3:
                event = StringDecoder.decode(new byte[]{}, 132);
                break;
        }

        if (event.length() > 0) {
            ArrayMap<String, String> arrayMap = new ArrayMap<>(1);
            String cpu = Build.CPU_ABI;
            arrayMap.put(StringDecoder.decode(new byte[]{}, 46), cpu);
            String sdkVersion = DeviceIdentity.getSdkIdentity();
            arrayMap.put(StringDecryptKt.decrypt(new byte[]{}, 130), sdkVersion);
            long time = System.currentTimeMillis() - startTime;
            // Elapsed time is capped at ten minutes and rounded down to 100 ms
            time = time > 600000L ? 600000L : (time < 0 ? -1 : time / 100 * 100);
            arrayMap.put(StringDecryptKt.decrypt(new byte[]{}, 181), "" + time);
            // For one particular event, a second linked event is sent first with the same
            // parameters.
            if (event.equals(StringDecryptKt.decrypt(new byte[]{}, 23))) {
                String linkedEvent = StringDecryptKt.decrypt(new byte[]{}, 3);
                reportEventWithParams(linkedEvent, arrayMap);
            }
            reportEventWithParams(event, arrayMap);
            // This extra event is sent only when the stored int is 0, and it then writes 1 through
            // putInt2; the extra parameter is the time since first launch.
            if (TextUtils.equals(event, StringDecryptKt.decrypt(new byte[]{}, 115)) && PrefsStore.getInt3(StringDecoder.decode(new byte[]{}, 154), 0) == 0) {
                Map<String, String> extra = new HashMap<>();
                extra.put(StringDecoder.decode(new byte[]{}, 159), UsageTracker.shared().millisSinceFirstLaunch() + "");
                PrefsStore.putInt2(StringDecoder.decode(new byte[]{}, 118), 1);
                reportEventWithParams(StringDecoder.decode(new byte[]{}, 234), extra);
            }
        }
    }

    /**
     * The URL is posted with an empty body on the TaskExecutor. The callback gets
     * response.getUrl() on HTTP 200 and "" otherwise, and it runs inside the posted task rather
     * than before fetchData returns.
     */
    public static void fetchData(String url, final ResultCallback callback) {
        final String log = StringDecoder.decode(new byte[]{}, 205) + url;
        LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 253), log);
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = HttpClientManager.getInstance().postContent(url, "");
                if (response.getCode() == 200) {
                    String log = StringDecryptKt.decrypt(new byte[]{}, 61) + response.getUrl();
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 127), log);
                    if (callback != null) {
                        callback.onResult(response.getUrl());
                    }
                } else {
                    if (callback != null) {
                        callback.onResult("");
                    }
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 228));
                }
            }
        });
    }

    /**
     * Wraps one key/value pair in a map and uses the key as the event name.
     */
    public static void reportKeyValue(String k, String v) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>(1);
        arrayMap.put(k, v);
        reportEventWithParams(k, arrayMap);
    }
}
