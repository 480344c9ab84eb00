// Stand-in for the ad SDK's base of a JSON POST request: a body of params and the url it goes to.
package com.kwad.sdk.core.network;

import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest {
    protected JSONObject mBodyParams = new JSONObject();
    protected final Map<String, String> mHeaders = new HashMap<>();

    public BaseRequest() {
        buildBaseHeader();
        buildBaseBody();
    }

    public void buildBaseBody() {
    }

    public void buildBaseHeader() {
    }

    public abstract String getUrl();

    public JSONObject getBody() {
        return mBodyParams;
    }

    public Map<String, String> getHeader() {
        return mHeaders;
    }

    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    public void putBody(String key, String value) {
        try {
            mBodyParams.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void putBody(String key, int value) {
        try {
            mBodyParams.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void putBody(String key, long value) {
        try {
            mBodyParams.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void putBody(String key, Object value) {
        try {
            mBodyParams.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void reportSdkCaughtException(Throwable t) {
        ServiceProvider.reportSdkCaughtException(t);
    }
}
