// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.base.BaseModel;

public class SplashWebMonitorInfo extends BaseModel {
    public String event;
    public int status;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
