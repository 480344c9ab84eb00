package ad.base.controller;

import org.json.JSONObject;

/** The start-up settings of one ad source: its name, the app id that its SDK is set up with, and a third value. */
public class ConfigStore {
    private String value = "";
    private String appId = "";
    private String thirdValue = "";

    public boolean load(String json) {
        try {
            JSONObject object = new JSONObject(json);
            value = object.optString("value");
            appId = object.optString("appId");
            thirdValue = object.optString("thirdValue", appId);
            return !value.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    public String getValue() {
        return value;
    }

    public String getAppId() {
        return appId;
    }

    public String getThirdValue() {
        return thirdValue;
    }
}
