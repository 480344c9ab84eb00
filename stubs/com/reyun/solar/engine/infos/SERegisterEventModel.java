// Stand-in for the SolarEngine SDK's registration event.
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SERegisterEventModel {
    public final String type;

    public SERegisterEventModel(String type, String status, JSONObject customProperties) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "register " + type;
    }
}
