// Stand-in for the ad SDK's stage-report message: a stage and key, and an error code and message.
package com.kwad.sdk.commercial.stage;

import com.kwad.sdk.commercial.model.ReportEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class CommercialInfo extends ReportEvent {
    public int stage;
    public String key;
    public int status;
    public String url;
    public String primaryExtra;
    public String secondaryExtra;

    public static CommercialInfo create() {
        return new CommercialInfo();
    }

    public CommercialInfo setStage(int stage) {
        this.stage = stage;
        return this;
    }

    public CommercialInfo setKey(String key) {
        this.key = key;
        return this;
    }

    public CommercialInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CommercialInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("stage", stage);
            json.putOpt("key", key);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
