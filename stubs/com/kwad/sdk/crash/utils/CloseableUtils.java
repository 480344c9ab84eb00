// Stand-in for the ad SDK's close helpers.
package com.kwad.sdk.crash.utils;

import android.database.Cursor;

import com.kwad.sdk.utils.IoUtils;

import java.io.Closeable;

public class CloseableUtils {
    public static void closeQuietly(Closeable closeable) {
        IoUtils.closeQuietly(closeable);
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
