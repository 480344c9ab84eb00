// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardTimerInfo extends BaseModel {
    public long time;
    public int type;
}
