// Stand-in for the ad SDK's item-report message: a status, key and type, and an error code and message.
package com.kwad.sdk.commercial.item;

import com.kwad.sdk.commercial.model.ReportEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class CommercialStatus extends ReportEvent {
    public int status;
    public String key;
    public int type;
    public int code;
    public String url;
    public String message;
    public String detail;

    public static CommercialStatus create() {
        return new CommercialStatus();
    }

    public CommercialStatus setStatus(int status) {
        this.status = status;
        return this;
    }

    public CommercialStatus setKey(String key) {
        this.key = key;
        return this;
    }

    public CommercialStatus setType(int type) {
        this.type = type;
        return this;
    }

    public CommercialStatus setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CommercialStatus setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("status", status);
            json.putOpt("key", key);
            json.put("type", type);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
