/*
 * Holds the reward-ad settings as static typed config items, each pairing a key with a literal
 * default, and exposes a few of them through getters that just read the item's current value. Some
 * items are built in field initializers and the rest in the static block. Java runs these in
 * textual order when the class is first initialized, so every item exists before any getter can
 * run. The empty init method is annotated as invoked from SdkConfigAccessor's initConfigList.
 * Calling it does nothing beyond forcing that class initialization, which constructs every item
 * below.
 */
package com.kwad.components.ad.reward.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class RewardConfig {
    /**
     * The body is empty because the call is only needed to trigger static initialization of this
     * class, which runs every initializer and the static block.
     */
    @InvokeBy(
            invokerClass = SdkConfigAccessor.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }

    /**
     * Declared without a value and assigned in the static block, so it stays null only until class
     * initialization finishes.
     */
    public static IntConfigItem rewardPageTypeFlag;

    /**
     * The second constructor argument is the default value: an empty string, 0f and false for
     * these four items.
     */
    public static StringConfigItem kwaiLogoUrl = new StringConfigItem("kwaiLogoUrl", "");
    public static FloatConfigItem preTipsOffset = new FloatConfigItem("preTipsOffset", 0f);
    public static BoolConfigItem preTipsAutoShowBlocked = new BoolConfigItem("preTipsAutoShowBlocked", false);
    public static BoolConfigItem preTipsAutoShowEnabled = new BoolConfigItem("preTipsAutoShowEnabled", false);

    /**
     * Reads the float item's current value, whose default is 0f.
     */
    public static float getPreTipsOffset() {
        return preTipsOffset.getValue();
    }

    public static boolean isPreTipsAutoShowBlocked() {
        return preTipsAutoShowBlocked.getValue();
    }

    public static boolean isPreTipsAutoShowEnabled() {
        return preTipsAutoShowEnabled.getValue();
    }

    public static String getKwaiLogoUrl() {
        return kwaiLogoUrl.getValue();
    }

    /** The reward page's page-type flag that the ad's card follows. */
    public static int getPolicy(com.kwad.sdk.core.response.model.AdInfo adInfo) {
        // Returns the int item's current value, whose default in the static block is 0x0.
        return rewardPageTypeFlag.getValue();
    }

    /**
     * Reads rewardWaitSeconds, whose default set in the static block is 15.
     */
    public static int getDelaySeconds() {
        return rewardWaitSeconds.getValue();
    }

    /**
     * Declared after the getter that reads it; method bodies may refer to later fields, and the
     * static block assigns it during class initialization, before any static method can be called.
     */
    public static IntConfigItem rewardWaitSeconds;
    public static BoolConfigItem enableCouponDialog;
    public static IntConfigItem couponDialogStyle;
    public static IntConfigItem couponDialogDelay;
    public static StringConfigItem couponTitleOverride;
    public static StringConfigItem couponSubTitleOverride;
    public static IntConfigItem couponExposureLimit;
    public static IntConfigItem couponDialogShowMode;
    public static IntConfigItem couponDialogTimeoutMs;
    public static IntConfigItem couponMaxDialogCount;
    public static FloatConfigItem couponRatioThreshold;
    public static BoolConfigItem enableCouponAnimation;
    public static IntConfigItem couponCountdownMode;
    public static BoolConfigItem enableCouponClose;
    public static IntConfigItem couponAdPosition;
    public static BoolConfigItem enableCouponAutoClose;
    public static BoolConfigItem enableCouponJump;

    static {
        // Each item gets its key from one of two decoder helpers and a literal default; the int
        // defaults are written in hex, so 0x0 is 0 and 0x1 is 1.
        rewardPageTypeFlag =
                new IntConfigItem(StringDecryptKt.decrypt2(new byte[]{}, 173), 0x0);
        rewardWaitSeconds =
                new IntConfigItem(StringDecoder.decode(new byte[]{}, 184), 15);
        couponDialogShowMode =
                new IntConfigItem(StringDecoder.decode(new byte[]{}, 117), 0x0);
        enableCouponDialog =
                new BoolConfigItem(StringDecryptKt.decrypt2(new byte[]{}, 134), false);
        couponTitleOverride =
                new StringConfigItem(StringDecryptKt.decrypt2(new byte[]{}, 255), "");
        couponSubTitleOverride =
                new StringConfigItem(StringDecoder.decode(new byte[]{}, 112), "");
        couponDialogStyle =
                new IntConfigItem(StringDecoder.decode(new byte[]{}, 180), 0x0);
        couponDialogDelay =
                new IntConfigItem(StringDecoder.decode(new byte[]{}, 204), 0x0);
        couponExposureLimit =
                new IntConfigItem(StringDecryptKt.decrypt2(new byte[]{}, 111), 0x0);
        // Default 0xBB8, which is 3000 in decimal.
        couponDialogTimeoutMs =
                new IntConfigItem(StringDecryptKt.decrypt2(new byte[]{}, 170), 0xBB8);
        // Default 0x1, i.e. 1, unlike the other int items here, which default to 0.
        couponMaxDialogCount =
                new IntConfigItem(StringDecryptKt.decrypt2(new byte[]{}, 84), 0x1);
        // Float item defaulting to 0f.
        couponRatioThreshold =
                new FloatConfigItem(StringDecoder.decode(new byte[]{}, 1), 0f);
        enableCouponAnimation =
                new BoolConfigItem(StringDecoder.decode(new byte[]{}, 57), false);
        couponCountdownMode =
                new IntConfigItem(StringDecryptKt.decrypt2(new byte[]{}, 16), 0x0);
        enableCouponClose =
                new BoolConfigItem(StringDecoder.decode(new byte[]{}, 254), false);
        couponAdPosition =
                new IntConfigItem(StringDecoder.decode(new byte[]{}, 246), 0);
        enableCouponAutoClose =
                new BoolConfigItem(StringDecoder.decode(new byte[]{}, 8), false);
        enableCouponJump =
                new BoolConfigItem(StringDecoder.decode(new byte[]{}, 156), false);
    }
}
