// Stand-in for the ad SDK's HostContextHelper: the host loader's context wrapping; no host loader runs here, so it is off and contexts pass through.
package com.kwad.sdk.context;

import android.content.Context;

public final class HostContextHelper {
    public static boolean isEnabled() {
        return false;
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static Context unwrapHostContext(Context context) {
        return context instanceof DelegatedContext ? ((DelegatedContext) context).getDelegatedContext() : context;
    }

    public static Context getApplicationContextSafe(Context context) {
        return context == null ? null : context.getApplicationContext();
    }

    private HostContextHelper() {
    }
}
