// Stand-in for the ad SDK's SDK state: whether it has been initialized and whether debug mode is on.
package com.kwad.sdk;

public class SdkState {
    private static final SdkState INSTANCE = new SdkState();
    private volatile boolean initialized;
    private volatile boolean debugMode;

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
