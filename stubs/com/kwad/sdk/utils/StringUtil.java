// Stand-in for the ad SDK's string helpers.
package com.kwad.sdk.utils;

public class StringUtil {
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
