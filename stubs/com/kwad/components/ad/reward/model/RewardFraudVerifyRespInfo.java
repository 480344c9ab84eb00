// Stand-in for the ad SDK's RewardFraudVerifyRespInfo: the fraud check's answer for a reward.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardFraudVerifyRespInfo extends BaseModel {
    public static class FraudDataInfo extends BaseModel {
        public boolean fraud;
        public int code;

        public boolean isFraud() {
            return fraud;
        }

        public int getCode() {
            return code;
        }
    }
}
