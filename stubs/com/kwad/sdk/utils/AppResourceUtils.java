// Stand-in for the ad SDK's resource helpers: the host app's resources, looked up by name.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

public class AppResourceUtils {
    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getAppIconId(Context context) {
        return context.getApplicationInfo().icon;
    }
}
