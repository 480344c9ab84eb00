package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/** What a web card's data request brought back: the response body, handed to the page as "data". */
public final class WebCardGetDataResponse extends BaseModel {
    public String data;

    @Override
    public void parseJson(JSONObject json) {
        data = json == null ? null : json.optString("data", null);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "data", data);
        return json;
    }
}
