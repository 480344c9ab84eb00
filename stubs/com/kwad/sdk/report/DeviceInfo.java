// Stand-in for the action-report library's device description, handed in by the host through RuleManager.init.
package com.kwad.sdk.report;

import org.json.JSONObject;

import java.util.Map;

public interface DeviceInfo {
    JSONObject getBaseInfo();

    Map<String, String> getRequestHeader();

    JSONObject getBaseBody();

    String getUploadUrl();

    String getSdkVersion();

    String getAppId();

    boolean isPlainMode();

    String getAndroidId();

    String getDeviceId();

    String getImei();

    String getOaid();
}
