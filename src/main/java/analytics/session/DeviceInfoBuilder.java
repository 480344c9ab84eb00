package analytics.session;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.device.DeviceInfo;

/** The common part of an event batch: the device as DeviceInfo collected it, and an empty list for the events. */
public class DeviceInfoBuilder {
    public static final String EVENTS = "events";
    private static DeviceInfoBuilder instance;

    public static synchronized DeviceInfoBuilder getInstance() {
        if (instance == null) {
            instance = new DeviceInfoBuilder();
        }
        return instance;
    }

    public JSONObject collectInfoHolder() throws JSONException {
        DeviceInfo info = DeviceInfo.getInstance();
        JSONObject holder = new JSONObject();
        holder.put("deviceId", info.deviceId);
        holder.put("userId", info.userId);
        holder.put("appVersion", info.appVersion);
        holder.put("carrier", info.carrier);
        holder.put("screenResolution", info.screenResolution);
        holder.put("language", info.language);
        holder.put("osRelease", info.osRelease);
        holder.put("brand", info.brand);
        holder.put("model", info.model);
        holder.put("countryCode", info.countryCode);
        holder.put("connectionType", info.connectionType);
        holder.put(EVENTS, new JSONArray());
        return holder;
    }
}
