// Stand-in for the ad SDK's host-context service (implemented by the host that runs the SDK).
package com.kwad.sdk.service.api;

import android.content.Context;

public interface AppContextService {
    Context getContext();

    boolean isDebugEnabled();

    boolean isHookEnabled();

    boolean isVideoHwDefaultOn();

    boolean isPersonalized();

    String getApiVersion();

    int getApiVersionCode();

    String getAppId();

    String getAppName();
}
