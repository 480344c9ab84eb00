// The ad SDK's crash-monitor settings model (fields as its JSON codec reads and writes them).
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class CrashMonitorConfig extends BaseModel {
    public MonitorConfig monitorConfig;
}
