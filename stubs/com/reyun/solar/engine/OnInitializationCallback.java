// Stand-in for the SolarEngine SDK's start-up callback (0 means success).
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int resultCode);
}
