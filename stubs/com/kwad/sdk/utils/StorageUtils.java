// Stand-in for the ad SDK's storage helpers.
package com.kwad.sdk.utils;

import android.content.Context;

public class StorageUtils {
    public static String getCacheDirPath(Context context) {
        return context == null ? "" : context.getCacheDir().getAbsolutePath();
    }
}
