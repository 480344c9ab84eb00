package sdk.core.analytics.tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.data.sync.net.TextCallback;
import sdk.core.analytics.tracking.callback.PlatformModule;

/** Hands each tracked event on to the registered analytics platforms; tells the listeners when tracking starts. */
public final class TrackingManager {
    private static final TrackingManager INSTANCE = new TrackingManager();

    private final Map<String, PlatformModule> platforms = new LinkedHashMap<>();
    private final List<TextCallback> callbacks = new ArrayList<>();
    private boolean started;

    private TrackingManager() {
    }

    public static TrackingManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(String appKey, PlatformModule module) {
        platforms.put(appKey, module);
    }

    public synchronized void addCallback(TextCallback callback) {
        callbacks.add(callback);
        if (started) {
            callback.onResult("");
        }
    }

    /** Starts tracking: each start listener is told, with no special result. */
    public void start() {
        List<TextCallback> toTell;
        synchronized (this) {
            started = true;
            toTell = new ArrayList<>(callbacks);
        }
        for (TextCallback callback : toTell) {
            callback.onResult("");
        }
    }

    public void dispatchEvent(String eventName, HashMap<String, String> params) {
        List<Map.Entry<String, PlatformModule>> targets;
        synchronized (this) {
            targets = new ArrayList<>(platforms.entrySet());
        }
        for (Map.Entry<String, PlatformModule> platform : targets) {
            platform.getValue().onResult(platform.getKey(), eventName);
        }
    }
}
