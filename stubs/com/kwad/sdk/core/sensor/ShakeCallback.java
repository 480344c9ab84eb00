// Stand-in for the ad SDK's shake listener (told the shake's strength, or that no sensor could be used).
package com.kwad.sdk.core.sensor;

public interface ShakeCallback {
    void onShake(double strength);

    void onFailed();
}
