package adsdk.kuaishou.agent.impl;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/** Starts the Kuaishou ad SDK with the ad source's app id; the Kuaishou agents load nothing before it has started. */
public final class KsSdkInit {
    public static boolean initialized = false;

    public static void init(Context context, String appId) {
        if (!initialized) {
            initialized = KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).build());
        }
    }
}
