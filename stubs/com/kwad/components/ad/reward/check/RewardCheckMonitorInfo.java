// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.components.ad.reward.check;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardCheckMonitorInfo extends BaseModel {
    public int checkType;
    public int requestStatus;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public long posId;
    public int enviType;
}
