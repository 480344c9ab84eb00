package adsdk.core.ads.controller;

import java.util.HashMap;
import java.util.Map;

/** Remembers when each kind of ad was last asked to load. */
public class LoadTimeRecorder {
    private static final LoadTimeRecorder INSTANCE = new LoadTimeRecorder();
    private final Map<String, Long> times = new HashMap<>();

    public static LoadTimeRecorder getInstance7() {
        return INSTANCE;
    }

    public synchronized void recordTime(String type) {
        times.put(type, System.currentTimeMillis());
    }

}
