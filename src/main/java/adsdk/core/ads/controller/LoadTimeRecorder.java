package adsdk.core.ads.controller;

/** Told when each kind of ad is asked to load; nothing here reads the time back. */
public class LoadTimeRecorder {
    private static final LoadTimeRecorder INSTANCE = new LoadTimeRecorder();

    public static LoadTimeRecorder getInstance7() {
        return INSTANCE;
    }

    public void recordTime(String type) {
    }

}
