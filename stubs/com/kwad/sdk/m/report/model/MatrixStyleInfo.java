// Stand-in for the ad SDK's record of one monitor rule: its id, tag, counts and first and last times.
package com.kwad.sdk.m.report.model;

import com.kwad.sdk.core.response.base.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MatrixStyleInfo extends BaseModel {
    public int ruleId;
    public String tag;
    public int hitCount;
    public int stackCount;
    public long firstTime;
    public long lastTime;
    public int id;
    public String styleName;
    public int columns;
    public int rows;
    public long createTime;
    public long updateTime;

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public void setStackCount(int stackCount) {
        this.stackCount = stackCount;
    }

    public void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("ruleId", ruleId);
            json.putOpt("tag", tag);
            json.put("hitCount", hitCount);
            json.put("stackCount", stackCount);
            json.put("firstTime", firstTime);
            json.put("lastTime", lastTime);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
