package com.ads.adapters;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test double of the native online-config reader (its library is built for Android only): no value is configured. */
@Implements(ConfigHelper.class)
public class ShadowConfigHelper {
    @Implementation
    protected static String CiXzgfJPT(String key) {
        return "";
    }
}
