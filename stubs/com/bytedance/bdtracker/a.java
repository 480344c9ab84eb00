// Stand-in for the AppLog SDK's string helpers under their scrambled name; see Strings.
package com.bytedance.bdtracker;

public final class a {
    private a() {
    }

    public static StringBuilder a(String start) {
        return Strings.builder(start);
    }
}
