// Stand-in for the ad SDK's JSON helpers as the core/b/a codecs name them (see JsonUtils).
package com.kwad.sdk.utils;

import org.json.JSONObject;

public final class z extends JsonUtils {
    public static void a(JSONObject json, String key, Object model) {
        if (model != null) {
            putValue(json, key, model);
        }
    }
}
