// Stand-in for the ad SDK's device-info provider interface (implemented by BasicInfoProvider and DetailedInfoProvider).
package com.kwad.sdk.core.deviceinfo;

import android.content.Context;

public interface InfoProvider {
    String getPrefix();

    String getUserAgent(Context context);

    String getDeviceInfo(Context context);

    void setEnabled(boolean enabled);
}
