// Stand-in for the ad SDK's host-set source of the device ids.
package com.kwad.sdk.device;

public interface DeviceIdDelegate {
    String getImei();

    String getMeid();

    String getAndroidId();

    String getIccId();

    String getOaid();
}
