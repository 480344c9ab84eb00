// Stand-in for the ad SDK's device-parameter reader: the device's build fingerprint.
package com.kwad.sdk.common.device;

import android.content.Context;
import android.os.Build;

public final class DeviceParams {
    public static String readParam(Context context) {
        return Build.FINGERPRINT;
    }
}
