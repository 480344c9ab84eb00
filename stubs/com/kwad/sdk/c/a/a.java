// Stand-in for the ad SDK's display helpers under their obfuscated names (see DisplayUtils).
package com.kwad.sdk.c.a;

import android.content.Context;

import com.kwad.sdk.common.ui.DisplayUtils;

public final class a {
    private a() {
    }

    public static int px2dip(Context context, float px) {
        return (int) (DisplayUtils.px2dip(context, px) + 0.5f);
    }

    /** The screen density. */
    public static float aD(Context context) {
        return DisplayUtils.getDensity(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtils.getScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
