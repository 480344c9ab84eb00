// Stand-in for the ad SDK's view visibility check: whether at least a given percent of a shown view is on screen.
package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

public final class VisibilityUtils {
    private VisibilityUtils() {
    }

    public static boolean isVisible(View view, int percent) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visibleArea = (long) rect.width() * rect.height();
        long area = (long) view.getWidth() * view.getHeight();
        return visibleArea * 100 >= area * percent;
    }
}
