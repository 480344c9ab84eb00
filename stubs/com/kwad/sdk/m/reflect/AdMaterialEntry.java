// Stand-in for the ad SDK's one rule of the app monitor: its id, the class, string and stack names it looks for and a value to read.
package com.kwad.sdk.m.reflect;

import com.kwad.sdk.core.response.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class AdMaterialEntry extends BaseModel {
    public int ruleId;
    public List<String> classNames = new ArrayList<>();
    public List<String> stringNames = new ArrayList<>();
    public List<String> stackNames = new ArrayList<>();
    public String valueSpec;
    public int materialType;
    public List<String> tags;
    public BaseModel binding; // an ObjectBinding (app code, which a stand-in may not name)
    public List<String> urls;
    public List<String> extras;
}
