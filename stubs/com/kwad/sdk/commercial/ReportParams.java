// Stand-in for the ad SDK's common params of a commercial-log record: the ad's llsid, position id and style.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportParams implements JsonModel {
    public long llsid;
    public long posId;
    public int adStyle;

    public static ReportParams fromAdTemplate(AdTemplate adTemplate) {
        ReportParams params = new ReportParams();
        if (adTemplate != null) {
            params.llsid = adTemplate.llsid;
            params.posId = adTemplate.posId;
            params.adStyle = adTemplate.adStyle;
        }
        return params;
    }

    public static ReportParams fromTemplate(AdTemplate adTemplate) {
        return fromAdTemplate(adTemplate);
    }

    public static ReportParams fromAdStyle(int adStyle) {
        ReportParams params = new ReportParams();
        params.adStyle = adStyle;
        return params;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json != null) {
            llsid = json.optLong("llsid");
            posId = json.optLong("posId");
            adStyle = json.optInt("adStyle");
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("llsid", llsid);
            json.put("posId", posId);
            json.put("adStyle", adStyle);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
