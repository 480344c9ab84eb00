// Stand-in for the ad SDK's click helpers: when an ad was last clicked.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.WeakHashMap;

public class ClickUtils {
    private static final Map<AdTemplate, Long> CLICK_TIMES = new WeakHashMap<>();

    public static synchronized void recordClick(AdTemplate adTemplate) {
        CLICK_TIMES.put(adTemplate, System.currentTimeMillis());
    }

    public static synchronized long getClickTime(AdTemplate adTemplate) {
        Long time = CLICK_TIMES.get(adTemplate);
        return time == null ? 0 : time;
    }
}
