// Stand-in for the ad SDK's AbiUtil: only the members that this project's kwad code calls.
package com.kwad.sdk.utils;

import android.os.Build;

import android.content.Context;

public class AbiUtil {
    public static boolean isArm64(Context context) {
        for (String abi : Build.SUPPORTED_64_BIT_ABIS) {
            if ("arm64-v8a".equals(abi)) {
                return true;
            }
        }
        return false;
    }
}
