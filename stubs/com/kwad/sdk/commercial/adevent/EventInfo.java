// Stand-in for the ad SDK's ad-event message: an event name and value about one ad.
package com.kwad.sdk.commercial.adevent;

import com.kwad.sdk.commercial.model.ReportEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

public class EventInfo extends ReportEvent {
    public String eventName;
    public String eventValue;

    public static EventInfo create() {
        return new EventInfo();
    }

    public EventInfo setKey(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public EventInfo setValue(String eventValue) {
        this.eventValue = eventValue;
        return this;
    }

    public EventInfo bindAdTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.putOpt("eventName", eventName);
            json.putOpt("eventValue", eventValue);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
