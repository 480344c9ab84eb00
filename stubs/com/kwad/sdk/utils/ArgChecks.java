// Stand-in for the ad SDK's argument checks: throw on a missing argument.
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class ArgChecks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkArgs(Object... values) {
        for (Object value : values) {
            checkNotNull(value);
        }
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("empty");
        }
        return value;
    }
}
