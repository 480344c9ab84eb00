// Stand-in for the ad SDK's view location helper: where a view is on screen.
package com.kwad.sdk.ui.utils;

import android.view.View;

public final class ViewLocationUtils {
    private ViewLocationUtils() {
    }

    public static int[] getLocation(View view) {
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
