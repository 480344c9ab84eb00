// Stand-in for the ad SDK's view size helpers.
package com.kwad.sdk.view.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return ViewUtils.dip2px(context, dp);
    }

    /** Sets the view's layout height in px. */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
