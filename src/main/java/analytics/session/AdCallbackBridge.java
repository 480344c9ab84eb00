/*
 * Routes analytics events and activity timing into the event pipeline through a singleton that is
 * created lazily. trackEvent runs each event through shouldFilterEvent and stamps it in
 * addCommonParams. Before init has finished, it buffers the event in DataStore; after that, it
 * hands the event to StatCache and dispatchEvent, stores it as pending when dispatch refuses it,
 * and starts an upload once thirty events are pending. onActivityResumed and onActivityPaused
 * share resumeTime to measure foreground time for IBase activities only. init needs a Context, and
 * it marks the bridge initialized only if every startup step succeeds.
 */
package analytics.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import analytics.db.EventUploader;
import analytics.device.DeviceInfo;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.TimeSync;
import app.data.store.DataStore;
import app.util.crypto.StringDecryptKt;
import com.renbevia.device.DeviceIdentity;
import com.qq.e.base.IBase;
import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class AdCallbackBridge {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AdCallbackBridge instance;
    public Context appContext;
    /**
     * Start in milliseconds, from TimeSync, of the current foreground stretch; 0 means no stretch
     * is open, and both resume paths check this before writing.
     */
    private long resumeTime = 0;
    public long lastActiveTime = 0;
    /**
     * Set only at the end of a fully successful init; while it is false, trackEvent buffers events
     * in DataStore instead of dispatching them.
     */
    private boolean initialized = false;

    private AdCallbackBridge() {}

    /**
     * Returns false without recording when ConfigManager does not trust the name, so trackEvent
     * saves the event as pending instead.
     */
    private boolean dispatchEvent(String eventName, Map<String, Object> params) {
        if (!ConfigManager.getInstance().isTrusted(eventName)) {
            return false;
        }
        EventUploader.getInstance().recordEvent(eventName, params);
        return true;
    }

    public static AdCallbackBridge getInstance() {
        if (instance == null) instance = new AdCallbackBridge();
        return instance;
    }

    /**
     * Null and empty names are returned unchanged; the catch keeps a failure here from stopping
     * tracking.
     */
    private String trimEventName(String name) {
        try {
            if (!TextUtils.isEmpty(name)) return name.trim();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return name;
    }

    public void setUserId(String userId) {
        DataStore.getInstance().updateConfig(userId);
    }

    public void onActivityPaused(Activity activity) {
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 202), StringDecryptKt.decrypt2(new byte[]{}, 181) + activity.getLocalClassName());
        // Only activities implementing IBase are timed; other activities are logged and ignored.
        if (!(activity instanceof IBase)) return;
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 209), StringDecryptKt.decrypt2(new byte[]{}, 135) + resumeTime);
        synchronized (this) {
            // A zero resumeTime means there was no matching resume, so nothing is reported;
            // resetting it to 0 lets the next resume open a fresh stretch.
            if (resumeTime > 0) {
                // Example: resumed at 1,000,000 and paused at 1,045,000 gives 45,000 ms.
                int duration = (int) (TimeSync.getInstance().currentDate().getTime() - resumeTime);
                resumeTime = 0;
                // Zero or negative durations, such as after a clock change, are dropped.
                if (duration > 0) {
                    StatCache.getInstance().report(duration);
                }
            }
        }
        // Upload starts on every pause of an IBase activity, even when no duration was reported.
        EventUploader.getInstance().startUpload();
    }

    public void setStoredString(String value) {
        PrefsStore.putString2(StringDecryptKt.decrypt2(new byte[]{}, 167), value);
    }

    public void reportEventJson(String key, HashMap<String, Object> props) {
        JSONObject data = new JSONObject(props);
        EventUploader.getInstance().insertReportEvent(key, data.toString());
        // Cached sessions are uploaded right after the insert, so this event does not wait for the
        // pending-count threshold.
        EventUploader.getInstance().uploadCachedSessions();
    }

    public void initModules() {
        DataStore.getInstance().updateLastActiveTime();
    }

    public void onActivityResumed(Activity activity) {
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 79) + activity.getLocalClassName());
        if (!(activity instanceof IBase)) return;
        // Only the first resume after a pause sets the start time; later resumes keep the earlier
        // value.
        if (resumeTime == 0) resumeTime = TimeSync.getInstance().currentDate().getTime();
    }

    public void reportEventWithParams(int type, String name, String value) {
        // StatCache builds the params, which are sent under one fixed event name and go through
        // the full filtering in trackEvent.
        HashMap<String, Object> props = StatCache.getInstance().buildParams(type, name, value);
        trackEvent(StringDecoder.decode(new byte[]{}, 207), props);
    }

    public void trackEventWithValue(String name, String value) {
        HashMap<String, Object> props = new HashMap<>();
        props.put(StringDecoder.decode(new byte[]{}, 132), value);
        trackEvent(name, props);
    }

    /**
     * Synchronized, so counters and the pending count are updated by one caller at a time; any
     * exception is logged and the event is dropped instead of being thrown.
     */
    public synchronized void trackEvent(String eventName, Map<String, Object> params) {
        try {
            // Filtering sees the raw, untrimmed name, before any common params are added.
            if (shouldFilterEvent(eventName, params)) return;
            eventName = trimEventName(eventName);
            // A null map is replaced so that addCommonParams can write into it; a map passed in by
            // the caller is changed in place.
            if (params == null) params = new HashMap<>();
            addCommonParams(eventName, params);
            // Events buffered before init already carry their common params.
            if (!initialized) {
                DataStore.getInstance().addEvent(eventName, params);
                return;
            }
            StatCache.getInstance().onEvent(eventName, params);
            if (!dispatchEvent(eventName, params)) {
                EventUploader.getInstance().savePendingEvent(eventName, new JSONObject(params).toString());
            }
            // Example: with 29 events pending, saving one more makes 30 and starts an upload; the
            // count is checked after dispatched events too.
            int pendingCount = EventUploader.getInstance().countPendingEvents();
            if (pendingCount >= 30) {
                EventUploader.getInstance().startUpload();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 133) + e);
        }
    }

    public void recordFirstLaunch() {
        // The time is written only when the stored value reads as 0, meaning it was never set.
        long firstLaunch = PrefsStore.getLong2(StringDecryptKt.decrypt2(new byte[]{}, 243), 0);
        if (firstLaunch == 0) {
            firstLaunch = TimeSync.getInstance().currentDate().getTime();
            PrefsStore.putLong2(StringDecryptKt.decrypt2(new byte[]{}, 220), firstLaunch);
        }
    }

    public void refreshConfig() {
        // Only stops the heartbeat timer.
        HeartbeatTimer.getInstance().stopHeartbeat();
    }

    public void initWithApplication(Application app) {
        ConfigManager.getInstance().fetchConfig();
        DataStore.getInstance().loadEventLog();
    }

    /**
     * Skips filtering, common params and the trust check, and records the map exactly as it is
     * given.
     */
    public void trackEventDirect(String eventName, HashMap<String, Object> params) {
        EventUploader.getInstance().recordEvent(eventName, params);
    }

    /**
     * Returns true to drop an event, with three checks in order. A DataStore flag of 0 drops every
     * event. When a stored list preference equals a fixed value, names that ConfigManager does not
     * allow are dropped. A name that ConfigManager classifies as anything other than -1 is
     * recorded by ConfigManager instead of the normal path.
     */
    public boolean shouldFilterEvent(String eventName, Map<String, Object> params) {
        if (DataStore.getInstance().getIntFlag() == 0) {
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 114), StringDecryptKt.decrypt2(new byte[]{}, 46));
            return true;
        }
        String listPref = PrefsStore.getString2(StringDecryptKt.decrypt2(new byte[]{}, 106), "");
        if (StringDecryptKt.decrypt2(new byte[]{}, 166).equals(listPref)) {
            if (!ConfigManager.getInstance().isAllowed(eventName)) {
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 209), eventName + StringDecryptKt.decrypt2(new byte[]{}, 162) + listPref + StringDecoder.decode(new byte[]{}, 183));
                return true;
            }
        }
        int matchType = ConfigManager.getInstance().classify(eventName);
        if (matchType != -1) {
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 211), StringDecryptKt.decrypt2(new byte[]{}, 102) + eventName + StringDecryptKt.decrypt2(new byte[]{}, 203) + params);
            ConfigManager.getInstance().recordEvent(matchType, eventName, params);
            return true;
        }
        return false;
    }

    public void setPropertiesMap(String key, HashMap<String, String> props) {
        DataStore.getInstance().reportEvent(key, props);
    }

    public void setGlobalParams(Map<String, Object> params) {
        DataStore.getInstance().setUserData(params);
    }

    public String getDailyFlag() {
        long now = TimeSync.getInstance().currentDate().getTime();
        // A missing stored time reads as 0, so elapsed is the whole current time and the first
        // branch is taken.
        long elapsed = now - PrefsStore.getLong2(StringDecoder.decode(new byte[]{}, 81), 0);
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; the L suffix keeps the product in long
        // arithmetic.
        if (elapsed >= 24 * 60 * 60 * 1000L) return StringDecryptKt.decrypt2(new byte[]{}, 38);
        return StringDecryptKt.decrypt2(new byte[]{}, 202);
    }

    public void markActive() {
        // lastActiveTime is refreshed on every call, while resumeTime is set only when no stretch
        // is open, the same rule as onActivityResumed.
        lastActiveTime = TimeSync.getInstance().currentDate().getTime();
        if (resumeTime == 0) resumeTime = TimeSync.getInstance().currentDate().getTime();
    }

    public void init(Context context) {
        // After a successful init, further calls return at once; after a failure, initialized
        // stays false, so the next call reruns every step.
        if (initialized) return;
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 101));
        this.appContext = context;
        try {
            // If any step throws, the steps after it are skipped and the bridge stays
            // uninitialized.
            initModules();
            ReportScheduler.getInstance().scheduleReports();
            DataStore.getInstance().putInt(StringDecryptKt.decrypt2(new byte[]{}, 210), 0);
            ConfigManager.getInstance().uploadDeviceInfo();
            TimeSync.getInstance().syncTime();
            EventUploader.getInstance().initDatabases(context);
            DeviceInfo.getInstance().collectDeviceInfo();
            StatCache.getInstance().loadState();
            HeartbeatTimer.getInstance().startHeartbeat();
            DataStore.getInstance().loadConfig();
            DataStore.getInstance().loadUserData();
            EventUploader.getInstance().uploadCachedSessions();
            initialized = true;
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 94), StringDecryptKt.decrypt2(new byte[]{}, 1) + e);
        }
    }

    public void addCommonParams(String eventName, Map<String, Object> params) {
        // Each event gets its name, a timestamp, a random UUID, two DataStore counters each
        // incremented by 1, a sync flag, a stored string, elapsed realtime and several device
        // identifiers.
        params.put(StringDecryptKt.decrypt2(new byte[]{}, 26), eventName);
        params.put(StringDecryptKt.decrypt2(new byte[]{}, 31), TimeSync.getInstance().currentDate().getTime());
        params.put(StringDecoder.decode(new byte[]{}, 217), UUID.randomUUID().toString());
        params.put(StringDecoder.decode(new byte[]{}, 145), DataStore.getInstance().incrementCounter(StringDecoder.decode(new byte[]{}, 205), 1));
        params.put(StringDecryptKt.decrypt2(new byte[]{}, 106), DataStore.getInstance().incrementCounter(StringDecryptKt.decrypt2(new byte[]{}, 42), 1));
        // Stored as 1 when TimeSync reports synced, otherwise 0.
        params.put(StringDecoder.decode(new byte[]{}, 196), TimeSync.getInstance().synced ? 1 : 0);
        params.put(StringDecoder.decode(new byte[]{}, 88), PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 138), ""));
        params.put(StringDecoder.decode(new byte[]{}, 200), TimeSync.getInstance().elapsedRealtime());
        params.put(StringDecryptKt.decrypt2(new byte[]{}, 147), DeviceIdentity.getSdkDeviceId());
        params.put(StringDecryptKt.decrypt2(new byte[]{}, 150), DeviceIdentity.getAndroidIdHash());
        params.put(StringDecoder.decode(new byte[]{}, 93), DeviceIdentity.getAppVersionName());
        params.put(StringDecoder.decode(new byte[]{}, 64), DeviceIdentity.getDeviceId());
        params.put(StringDecryptKt.decrypt2(new byte[]{}, 145), DeviceIdentity.getEffectiveDeviceId());
        // User data is merged last, so any of its keys that match a common key overwrite that
        // common value.
        HashMap userData = DataStore.getInstance().userData;
        if (userData != null && userData.size() > 0) {
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 205), StringDecryptKt.decrypt2(new byte[]{}, 233) + userData);
            params.putAll(userData);
        }
    }
}
