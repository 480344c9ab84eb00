// Stand-in for the ad SDK's base of the obfuscated commercial-log messages: the ad it is about and an error code and message.
package com.kwad.sdk.commercial.c;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

public class a extends BaseModel {
    public transient AdTemplate adTemplate;
    public int errorCode;
    public String errorMsg;

    public a setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }

    public a setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public a setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            if (errorCode != 0) {
                json.put("errorCode", errorCode);
            }
            json.putOpt("errorMsg", errorMsg);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
