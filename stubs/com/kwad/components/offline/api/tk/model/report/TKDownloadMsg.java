// Stand-in for the ad SDK's record of the TK native library's download and load.
package com.kwad.components.offline.api.tk.model.report;

import org.json.JSONException;
import org.json.JSONObject;

public class TKDownloadMsg {
    private final JSONObject json = new JSONObject();

    private TKDownloadMsg put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public TKDownloadMsg setDownloadState(int state) {
        return put("downloadState", state);
    }

    public TKDownloadMsg setRetryCount(int count) {
        return put("retryCount", count);
    }

    public TKDownloadMsg setDownloadTime(long time) {
        return put("downloadTime", time);
    }

    public TKDownloadMsg setThreadPoolCoreSize(int size) {
        return put("threadPoolCoreSize", size);
    }

    public TKDownloadMsg setErrorReason(String reason) {
        return put("errorReason", reason);
    }

    public TKDownloadMsg setOfflineLoadTime(long time) {
        return put("offlineLoadTime", time);
    }

    public TKDownloadMsg setSoLoadTime(long time) {
        return put("soLoadTime", time);
    }

    public TKDownloadMsg setInitSdkTimeConsuming(long time) {
        return put("initSdkTimeConsuming", time);
    }

    public TKDownloadMsg setOfflineSource(int source) {
        return put("offlineSource", source);
    }

    public TKDownloadMsg setSoSource(int source) {
        return put("soSource", source);
    }

    public JSONObject toJson() {
        return json;
    }
}
