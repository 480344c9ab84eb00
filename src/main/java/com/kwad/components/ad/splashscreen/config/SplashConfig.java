/*
 * Declares the splash screen settings as static config items, each built from a key and a default
 * value. The timeout defaults to 5000, the minimum duration to 500, skip to enabled and preload to
 * disabled.
 */
package com.kwad.components.ad.splashscreen.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

/**
 * 开屏相关的配置文件
 */
public final class SplashConfig {
    public static IntConfigItem splashTimeoutConfig =
            new IntConfigItem(StringDecryptKt.decrypt2(new byte[]{}, 76), 5000);
    public static StringConfigItem splashPlaceholderConfig =
            new StringConfigItem(StringDecoder.decode(new byte[]{}, 247), "");
    public static StringConfigItem splashTextConfig =
            new StringConfigItem(StringDecoder.decode(new byte[]{}, 175), StringDecryptKt.decrypt2(new byte[]{}, 220));
    public static BoolConfigItem splashSkipEnabledConfig =
            new BoolConfigItem(StringDecoder.decode(new byte[]{}, 44), true);
    public static BoolConfigItem splashPreloadEnabledConfig =
            new BoolConfigItem(StringDecoder.decode(new byte[]{}, 19), false);
    public static IntConfigItem splashMinDurationConfig =
            new IntConfigItem(StringDecoder.decode(new byte[]{}, 190), 500);

    /**
     * Marked as invoked by SdkConfigAccessor's initConfigList. The empty body means a call only
     * forces class initialization, which creates the static items above.
     */
    @InvokeBy(
            invokerClass = SdkConfigAccessor.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
