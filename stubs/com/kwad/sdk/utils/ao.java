// Stand-in for the ad SDK's collection and text helpers under their obfuscated name.
package com.kwad.sdk.utils;

import android.text.TextUtils;

import java.util.Collection;

public class ao {
    public static boolean H(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean a(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
