// Stand-in for the ad SDK's commercial event message of an offline component: event id, value, index, label, code, description and status.
package com.kwad.components.core.commercial;

import com.kwad.sdk.core.response.base.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CommercialEventBuilder extends BaseModel {
    public String eventId;
    public long value;
    public int index;
    public String label;
    public int code;
    public String description;
    public int status;

    public CommercialEventBuilder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public CommercialEventBuilder setValue(long value) {
        this.value = value;
        return this;
    }

    public CommercialEventBuilder setIndex(int index) {
        this.index = index;
        return this;
    }

    public CommercialEventBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public CommercialEventBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public CommercialEventBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public CommercialEventBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.putOpt("eventId", eventId);
            json.put("value", value);
            json.put("index", index);
            json.putOpt("label", label);
            json.put("code", code);
            json.putOpt("description", description);
            json.put("status", status);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
