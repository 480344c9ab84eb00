// Stand-in for the ad SDK's the host loader's context wrapper (no plug-in host here: contexts pass through unwrapped).
package com.kwad.sdk.api.loader;

import android.content.Context;

public class Wrapper {
    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static void onDestroy(Context context) {
    }
}
