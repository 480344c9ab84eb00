// Stand-in for the ad SDK's ad-request event message: a name, a message, the position and request ids and an error code.
package com.kwad.sdk.commercial.adevent;

import com.kwad.sdk.commercial.model.ReportEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDetailInfo extends ReportEvent {
    public String detailName;
    public String detailValue;

    public static EventDetailInfo create() {
        return new EventDetailInfo();
    }

    public EventDetailInfo setKey(String detailName) {
        this.detailName = detailName;
        return this;
    }

    public EventDetailInfo setMessage(String detailValue) {
        this.detailValue = detailValue;
        return this;
    }

    public EventDetailInfo setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public EventDetailInfo setLlsid(long llsid) {
        this.llsid = llsid;
        return this;
    }

    public EventDetailInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.putOpt("detailName", detailName);
            json.putOpt("detailValue", detailValue);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
