// Stand-in for the ad SDK's the device-id component: device ids and the request crypto.
package com.kwad.sdk.components;

import com.kwad.sdk.core.crypto.RequestCrypto;

public interface DeviceIdComponent {
    RequestCrypto createDataStore();

    void setEgidTime(long egidTime);

    void setEgid2(String egid);

    String getSafeDeviceId();
}
