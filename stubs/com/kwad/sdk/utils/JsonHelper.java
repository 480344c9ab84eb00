// Stand-in for the ad SDK's second name of its JSON helpers (see JsonUtils).
package com.kwad.sdk.utils;

import org.json.JSONObject;

public class JsonHelper extends JsonUtils {
    public static void putObject(JSONObject json, String key, Object value) {
        putValue(json, key, value);
    }
}
