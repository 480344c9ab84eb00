// Stand-in for the ad SDK's screen helpers: whether an activity's window is full screen.
package com.kwad.sdk.ui.screen;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenHelper {
    public static boolean isFullScreen(Activity activity) {
        return activity != null && activity.getWindow() != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
