// Stand-in for the SolarEngine SDK's custom event.
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SECustomEventModel {
    public final String eventName;

    public SECustomEventModel(String eventName, JSONObject preProperties, JSONObject customProperties) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return eventName;
    }
}
