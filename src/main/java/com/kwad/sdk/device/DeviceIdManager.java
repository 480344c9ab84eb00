/*
 * Lazily created singleton that forwards each device identifier request to a delegate set through
 * a static setter. When no delegate is set, every getter returns the same fallback JSON string
 * from buildJson, marked invalid with error code 2 and an empty result.
 */
package com.kwad.sdk.device;

import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public class DeviceIdManager implements DeviceIdSource {
    /**
     * The field is static, so one delegate serves the single instance and can be set before or
     * after getInstance.
     */
    private static DeviceIdDelegate delegate;

    private DeviceIdManager() {
    }

    public static void setDelegate(DeviceIdDelegate deviceIdDelegate) {
        delegate = deviceIdDelegate;
    }

    private static volatile DeviceIdManager instance;

    public static synchronized DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final String getImei() {
        if (delegate != null) {
            return delegate.getImei();
        }
        return getFallbackJson();
    }

    @Override
    public final String getMeid() {
        if (delegate != null) {
            return delegate.getMeid();
        }
        return getFallbackJson();
    }

    @Override
    public final String getAndroidId() {
        if (delegate != null) {
            return delegate.getAndroidId();
        }
        return getFallbackJson();
    }

    @Override
    public final String getIccId() {
        if (delegate != null) {
            return delegate.getIccId();
        }
        return getFallbackJson();
    }

    @Override
    public final String getOaid() {
        if (delegate != null) {
            return delegate.getOaid();
        }
        return getFallbackJson();
    }

    /**
     * Used by the IMEI, MEID, Android ID, ICCID and OAID getters whenever no delegate exists.
     */
    private static String getFallbackJson() {
        return buildJson(false, "", 2);
    }

    /**
     * @param valid     是否有效
     * @param result    信息
     * @param errorCode 错误码
     * @return jsonStr
     */
    public static String buildJson(boolean valid, Object result, int errorCode) {
        // The flag and the error code are stored as strings while the result keeps its own type,
        // so buildJson(true, id, 0) yields the strings true and 0 next to the raw result.
        Map<String, Object> deviceIdInfoMap = new HashMap<>();
        deviceIdInfoMap.put(StringDecryptKt.decrypt2(new byte[]{}, 19), String.valueOf(valid));
        deviceIdInfoMap.put(StringDecoder.decode(new byte[]{}, 209), result);
        deviceIdInfoMap.put(StringDecoder.decode(new byte[]{}, 237), String.valueOf(errorCode));
        return new JSONObject(deviceIdInfoMap).toString();
    }

}
