// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class SDKInitMsg extends BaseModel {
    public long launchIntervalTime;
    public long totalDurationTime;
    public int initStatus;
    public String errorReason;
    public int initCount;
    public int initProcess;
    public int initThread;
    public int intDynamicSDK;
    public int intBuildNumber;
}
