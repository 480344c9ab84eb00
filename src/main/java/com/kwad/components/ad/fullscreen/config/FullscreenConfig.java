/*
 * Holds three static integer config items for the fullscreen ad, each built from a decoded key
 * with a default of 0, 5 and 0, plus an empty init hook.
 */
package com.kwad.components.ad.fullscreen.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.xfm.og.StringDecoder;

public final class FullscreenConfig {
    public static IntConfigItem disableFullscreenShow = new IntConfigItem(StringDecoder.decode(new byte[]{}, 24), 0);
    /**
     * The default of 5 is the daily cap that ShowRecordHelper.shouldShowFullscreen compares with
     * the stored show count.
     */
    public static IntConfigItem maxShowCount = new IntConfigItem(StringDecoder.decode(new byte[]{}, 247), 5);
    public static IntConfigItem showIntervalDays = new IntConfigItem(StringDecoder.decode(new byte[]{}, 239), 0);

    /**
     * The empty body means calling init only triggers class initialisation, which creates the
     * three static items.
     */
    @InvokeBy(invokerClass = SdkConfigAccessor.class, methodId = "initConfigList")
    public static void init() {
    }
}
