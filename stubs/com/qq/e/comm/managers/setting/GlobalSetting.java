// Stand-in for the GDT SDK's global settings.
package com.qq.e.comm.managers.setting;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, Boolean> privacy = new HashMap<>();
    private static final JSONObject settings = new JSONObject();

    public static JSONObject getSettings() {
        return settings;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacy.putAll(info);
    }
}
