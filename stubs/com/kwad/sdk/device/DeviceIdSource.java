// Stand-in for the ad SDK's DeviceIdSource: a source of the device ids.
package com.kwad.sdk.device;

public interface DeviceIdSource {
    String getImei();

    String getMeid();

    String getAndroidId();

    String getIccId();

    String getOaid();
}
