// Stand-in for the ad SDK's online-monitor settings of one app.
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class AppConfig extends BaseModel {
    public String appId;
    public String appName;
    public String appVersion;
    public String sdkVersion;
    public String deviceId;
    public String channel;
    public String packageName;
}
