// Stand-in for the ad SDK's commercial-log message of a landing page: page url, refer and two extras.
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportEvent extends BaseModel {
    public String pageUrl;
    public String refer;
    public String extra1;
    public String extra2;
    public long llsid;

    public static ReportEvent builder() {
        return new ReportEvent();
    }

    public ReportEvent setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public ReportEvent setRefer(String refer) {
        this.refer = refer;
        return this;
    }

    public ReportEvent setExtra1(String extra1) {
        this.extra1 = extra1;
        return this;
    }

    public ReportEvent setExtra2(String extra2) {
        this.extra2 = extra2;
        return this;
    }

    public ReportEvent withTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            llsid = adTemplate.llsid;
        }
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.putOpt("pageUrl", pageUrl);
            json.putOpt("refer", refer);
            json.putOpt("extra1", extra1);
            json.putOpt("extra2", extra2);
            json.put("llsid", llsid);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
