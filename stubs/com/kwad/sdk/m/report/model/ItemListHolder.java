// Stand-in for the ad SDK's binding-report message holding a list of items.
package com.kwad.sdk.m.report.model;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ItemListHolder extends BaseModel {
    public List<NameDescItem> items = new ArrayList<>();

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("items", JsonUtils.toJsonArray(items));
        } catch (JSONException ignored) {
        }
        return json;
    }
}
