// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardInfo extends BaseModel {
    public long watchDuration;
    public int rewardType;
}
