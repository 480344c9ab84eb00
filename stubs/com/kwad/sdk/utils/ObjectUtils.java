// Stand-in for the ad SDK's object helpers.
package com.kwad.sdk.utils;

public class ObjectUtils {
    public static boolean isEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** True for null, empty and the text "null". */
    /** True for text that is not an http(s) address. */
    public static boolean isInvalidString(String text) {
        return text == null || !(text.startsWith("http://") || text.startsWith("https://"));
    }

    public static boolean isNullString(String text) {
        return text == null || text.isEmpty() || "null".equals(text);
    }
}
