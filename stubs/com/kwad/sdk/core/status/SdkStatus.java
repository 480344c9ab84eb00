// Stand-in for the ad SDK's status check: the SDK is available once it has been initialized.
package com.kwad.sdk.core.status;

import com.kwad.sdk.SdkState;

public final class SdkStatus {
    public static boolean isAvailable() {
        return SdkState.getInstance().isInitialized();
    }
}
