/*
 * Serialises a report event as a JSON object holding one nested object, which maps each entry's
 * key to its value and also carries the event count under a fixed key.
 */
package com.kwad.sdk.m.report.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.ReportEvent;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

import app.util.crypto.oooO000;

import org.json.JSONObject;

@KsJson
public class EventPayload extends ReportEvent {

    public int eventCount;

    public List<BatchConfigItem> entries;

    @Override
    public JSONObject toJson() {
        JSONObject eventItems = new JSONObject();
        // entries must be non-null here or the loop throws NullPointerException.
        for (BatchConfigItem entry : entries) {
            JsonUtils.putValue(eventItems, entry.key, entry.value);
        }
        JsonUtils.putValue(eventItems, oooO000.oooO000(new byte[]{}, 152), eventCount);

        JSONObject o = new JSONObject();
        JsonUtils.putValue(o, oooO000.oooO000(new byte[]{}, 104), eventItems);
        return o;
    }
}
