// Stand-in for the ad SDK's rotation listener (told the rotation reached, or that no sensor could be used).
package com.kwad.sdk.core.sensor;

public interface RotationCallback {
    void onRotation(String rotation);

    void onFailed();
}
