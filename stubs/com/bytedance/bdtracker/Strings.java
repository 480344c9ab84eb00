// Stand-in for the AppLog SDK's string helpers.
package com.bytedance.bdtracker;

public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
