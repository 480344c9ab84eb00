// Stand-in for the ad SDK's collector of the device facts an SDK report carries.
package com.kwad.sdk.collector;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoCollector {
    public static JSONObject collect() {
        JSONObject json = new JSONObject();
        try {
            json.put("model", Build.MODEL);
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("sdkInt", Build.VERSION.SDK_INT);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
