// Stand-in for the ad SDK's readers of a reward ad under their obfuscated names. Switches that this build's ad model does not hold answer "off".
package com.kwad.sdk.core.response.adinfo;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;

public final class a {
    private a() {
    }

    /** The ad shows an end card after its video. */
    public static boolean ak(AdInfo adInfo) {
        return adInfo != null && adInfo.adRewardInfo != null && adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    /** The play time in ms that earns the reward. */
    public static long ag(AdInfo adInfo) {
        return adInfo == null || adInfo.adRewardInfo == null ? 0 : adInfo.adRewardInfo.rewardTime * 1000L;
    }

    /** When, in s, the skip button shows. */
    public static long ad(AdInfo adInfo) {
        return adInfo == null || adInfo.adRewardInfo == null ? 0 : adInfo.adRewardInfo.skipShowTime;
    }

    /** The length of the ad's video in s. */
    public static long L(AdInfo adInfo) {
        if (adInfo == null || adInfo.adMaterialInfo == null || adInfo.adMaterialInfo.materialFeatureList == null
                || adInfo.adMaterialInfo.materialFeatureList.isEmpty()) {
            return 0;
        }
        return adInfo.adMaterialInfo.materialFeatureList.get(0).videoDuration;
    }

    /** The ad's deep link. */
    public static String cT(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null ? null : adInfo.adConversionInfo.deeplinkUrl;
    }

    /** The ad's click url. */
    public static String cW(AdInfo adInfo) {
        return adInfo == null || adInfo.adBaseInfo == null ? null : adInfo.adBaseInfo.clickUrl;
    }

    /** The ad names the package of its app. */
    public static boolean aF(AdInfo adInfo) {
        return adInfo != null && adInfo.adBaseInfo != null && !TextUtils.isEmpty(adInfo.adBaseInfo.appPackageName);
    }

    /** The page closes at once when skipped (not in this build's ad model: off). */
    public static boolean bV(AdInfo adInfo) {
        return false;
    }

    /** The page closes at once after its end card (not in this build's ad model: off). */
    public static boolean bW(AdInfo adInfo) {
        return false;
    }

    /** Opening the ad's app is blocked (not in this build's ad model: off). */
    public static boolean bK(AdInfo adInfo) {
        return false;
    }
}
