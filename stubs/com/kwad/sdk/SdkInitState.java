// Stand-in for the ad SDK's SDK init state: when init started.
package com.kwad.sdk;

public class SdkInitState {
    private static final SdkInitState INSTANCE = new SdkInitState();
    private volatile long initStartTime = android.os.SystemClock.elapsedRealtime();

    public static SdkInitState getInstance() {
        return INSTANCE;
    }

    public long getInitStartTime() {
        return initStartTime;
    }

    public void setInitStartTime(long time) {
        initStartTime = time;
    }
}
