// Stand-in for the ad SDK's string helpers (see StringUtil).
package com.kwad.sdk.utils;

public class FormatUtils {
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
