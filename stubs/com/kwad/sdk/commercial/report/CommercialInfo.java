// Stand-in for the ad SDK's commercial-log message of a play, show, click or download: source, position, tags and numbers.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

public class CommercialInfo extends BaseModel {
    public int source;
    public int position;
    public String content;
    public String tagB;
    public String tagC;
    public int length;
    public int time;
    public long llsid;
    public int status;
    public int reportType;
    public String requestId;
    public String requestUrl;
    public int requestType;

    public static CommercialInfo builder() {
        return new CommercialInfo();
    }

    public CommercialInfo setSource(int source) {
        this.source = source;
        return this;
    }

    public CommercialInfo setPosition(int position) {
        this.position = position;
        return this;
    }

    public CommercialInfo setTag(String content) {
        this.content = content;
        return this;
    }

    public CommercialInfo setTagB(String tagB) {
        this.tagB = tagB;
        return this;
    }

    public CommercialInfo setTagC(String tagC) {
        this.tagC = tagC;
        return this;
    }

    public CommercialInfo setLength(int length) {
        this.length = length;
        return this;
    }

    public CommercialInfo setTime(int time) {
        this.time = time;
        return this;
    }

    public CommercialInfo withTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            llsid = adTemplate.llsid;
        }
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("source", source);
            json.put("position", position);
            json.putOpt("content", content);
            json.putOpt("tagB", tagB);
            json.putOpt("tagC", tagC);
            json.put("length", length);
            json.put("time", time);
            json.put("llsid", llsid);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
