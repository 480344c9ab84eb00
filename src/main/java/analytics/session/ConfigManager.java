package analytics.session;

import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import analytics.device.DeviceInfo;
import app.assetconfig.reflect.PrefsStore;

/**
 * The analytics agent's event rules, read from settings (comma-separated event names): events sent at once,
 * events allowed while the allow list is on, and events held back (counted, never sent).
 */
public class ConfigManager {
    public static final String KEY_TRUSTED = "analytics_trusted_events";
    public static final String KEY_ALLOWED = "analytics_allowed_events";
    public static final String KEY_HELD = "analytics_held_events";
    public static final int HELD = 0;

    private static ConfigManager instance;
    private final Set<String> trusted = new HashSet<>();
    private final Set<String> allowed = new HashSet<>();
    private final Set<String> held = new HashSet<>();
    /** Held-back events by name, with how often each came. */
    public final HashMap<String, Integer> heldCounts = new HashMap<>();

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public synchronized void fetchConfig() {
        read(KEY_TRUSTED, trusted);
        read(KEY_ALLOWED, allowed);
        read(KEY_HELD, held);
    }

    public synchronized boolean isTrusted(String eventName) {
        return trusted.contains(eventName);
    }

    public synchronized boolean isAllowed(String eventName) {
        return allowed.contains(eventName);
    }

    /** HELD for an event that is held back, else -1. */
    public synchronized int classify(String eventName) {
        return held.contains(eventName) ? HELD : -1;
    }

    public synchronized void recordEvent(int type, String eventName, Map<String, Object> params) {
        Integer count = heldCounts.get(eventName);
        heldCounts.put(eventName, count == null ? 1 : count + 1);
    }

    /** Sends the device's model, brand and system release at once. */
    public void uploadDeviceInfo() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("model", Build.MODEL);
        info.put("brand", Build.BRAND);
        info.put("os", Build.VERSION.RELEASE);
        info.put("country", DeviceInfo.getInstance().getCountryCode());
        AdCallbackBridge.getInstance().trackEventDirect("device_info", info);
    }

    private static void read(String key, Set<String> into) {
        into.clear();
        String names = PrefsStore.getString2(key, "");
        if (!TextUtils.isEmpty(names)) {
            into.addAll(Arrays.asList(names.split(",")));
        }
    }
}
