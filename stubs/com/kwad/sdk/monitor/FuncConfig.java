// Stand-in for the ad SDK's settings of the app monitor: the activity rules and the material rules.
package com.kwad.sdk.monitor;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.m.reflect.AdMaterialEntry;

import java.util.ArrayList;
import java.util.List;

public class FuncConfig extends BaseModel {
    public List<ActivityRule> activityRules = new ArrayList<>();
    public List<AdMaterialEntry> rules = new ArrayList<>();
    public long funcSwitch;
    public List<String> names;
    public long byteCount;
    public double sampleRate;
    public List<BaseModel> objectBindings;

    public static class ActivityRule extends BaseModel {
        public String activityClassName;
        public String fieldName;
        public String ruleId;
        public String ruleUrl;
    }
}
