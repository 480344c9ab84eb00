package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.response.model.AdInfo;

/** The coupon dialog's settings: whether an ad shows it, and for how long (from RewardConfig). */
public final class RewardConfigManager {
    private RewardConfigManager() {
    }

    public static boolean isCouponDialogEnabled(AdInfo adInfo) {
        return RewardConfig.enableCouponDialog.getValue() && adInfo != null && adInfo.adProductInfo != null;
    }

    public static long getCouponDialogDuration() {
        return RewardConfig.couponDialogTimeoutMs.getValue();
    }
}
