// Stand-in for the ad SDK's commercial download-stat message of an offline component: event id, value, count, source, extra, time and status.
package com.kwad.components.core.commercial;

import com.kwad.sdk.core.response.base.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CommercialStatBuilder extends BaseModel {
    public String eventId;
    public long value;
    public int count;
    public String source;
    public String extra;
    public long timestamp;
    public int status;
    public String downloadUrl;
    public long fileSize;
    public long downloadedSize;
    public long startTime;
    public String filePath;

    public CommercialStatBuilder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public CommercialStatBuilder setValue(long value) {
        this.value = value;
        return this;
    }

    public CommercialStatBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public CommercialStatBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    public CommercialStatBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public CommercialStatBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public CommercialStatBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.putOpt("eventId", eventId);
            json.put("value", value);
            json.put("count", count);
            json.putOpt("source", source);
            json.putOpt("extra", extra);
            json.put("timestamp", timestamp);
            json.put("status", status);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
