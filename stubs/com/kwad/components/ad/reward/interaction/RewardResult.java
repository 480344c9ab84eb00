// Stand-in for the ad SDK's reward result: the reward's type and its verify status (a JSON model).
package com.kwad.components.ad.reward.interaction;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardResult extends BaseModel {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_VERIFIED = 1;

    public int type;
    public int status;

    public RewardResult() {
    }

    public RewardResult(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
