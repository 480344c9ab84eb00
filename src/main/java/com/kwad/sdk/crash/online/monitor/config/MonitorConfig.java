/*
 * Holds monitoring settings parsed from JSON: a bitmask of feature switches, a sample rate, memory
 * and CPU limits, package and keyword lists, and per-app settings. Once parsing finishes,
 * afterParseJson moves the per-app list into a map keyed by appId, and getAppConfig reads that
 * map, falling back to one fixed default key.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseModel;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends BaseModel {
    /**
     * Bits of switchFlags: 1 enables ANR, 2 enables block and 4 enables stack; for example 5
     * enables ANR and stack but not block, and only 0 counts as switched off.
     */
    public final boolean isStackEnabled() {
        return (switchFlags & 4) != 0;
    }
    public final boolean isAnrEnabled() {
        return (switchFlags & 1) != 0;
    }
    public final boolean isBlockEnabled() {
        return (switchFlags & 2) != 0;
    }
    public final boolean isSwitchOff() {
        return switchFlags == 0;
    }

    public int switchFlags;
    public double sampleRate;
    public int memoryLimit;
    public int cpuLimit;
    public List<String> anrPackages = new ArrayList<>();
    public List<String> crashPackages = new ArrayList<>();
    public List<String> ignoreKeywords = new ArrayList<>();
    public List<String> ignoreStacks = new ArrayList<>();
    public List<AppConfig> appConfigList = new ArrayList<>();

    public Map<String, AppConfig> appConfigMap = new HashMap<>();

    @Override
    public void afterParseJson(JSONObject jsonObject) {
        super.afterParseJson(jsonObject);
        // An entry whose appId repeats an earlier one overwrites it in the map. The list is then
        // emptied, so only the map holds the entries afterwards.
        if (appConfigList != null) {
            for (AppConfig appConfig : appConfigList) {
                appConfigMap.put(appConfig.appId, appConfig);
            }
            appConfigList.clear();
        }
    }

    @Nullable
    public final AppConfig getAppConfig(String appId) {
        if (appConfigMap == null) {
            return null;
        }
        AppConfig appConfig = null;
        if (!TextUtils.isEmpty(appId)) {
            appConfig = appConfigMap.get(appId);
        }
        // An empty appId and an unknown one both fall through to the default entry; null means
        // neither was found.
        if (appConfig == null) {
            appConfig = appConfigMap.get(StringDecoder.decode(new byte[]{}, 157));
        }
        return appConfig;
    }
}
