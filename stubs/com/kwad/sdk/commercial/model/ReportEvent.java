// Stand-in for the ad SDK's base commercial-log message: the ad's ids and an error code and message.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportEvent extends BaseModel {
    public long llsid;
    public long posId;
    public int errorCode;
    public String errorMsg;
    public long creativeId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;
    public int campaignType;
    public int ocpcActionType;
    public int industryFirstLevelId;
    public int adOperationType;
    public int webUriSourceType;

    public ReportEvent setAdTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            llsid = adTemplate.llsid;
            posId = adTemplate.posId;
        }
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("llsid", llsid);
            json.put("posId", posId);
            if (errorCode != 0) {
                json.put("errorCode", errorCode);
            }
            json.putOpt("errorMsg", errorMsg);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
