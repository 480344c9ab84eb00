// Stand-in for the ad SDK's texts and icon of a splash page's shake or slide prompt, read from the ad's splash interaction info.
package com.kwad.components.ad.splashscreen;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class SlideShakeDataHelper {
    /** The prompt's style: 2 the shake prompt, 9 the slide-and-shake prompt. */
    private final int style;
    private final AdInfo adInfo;

    private SlideShakeDataHelper(AdInfo adInfo, int style) {
        this.adInfo = adInfo;
        this.style = style;
    }

    public static SlideShakeDataHelper create(AdTemplate adTemplate, AdInfo adInfo, ApkDownloadHelper apkDownloadHelper, int style) {
        return new SlideShakeDataHelper(adInfo, style);
    }

    private AdMatrixInfo.AdInteractionInfo interactionInfo() {
        if (adInfo == null || adInfo.adMatrixInfo == null || adInfo.adMatrixInfo.adDataV2 == null
                || adInfo.adMatrixInfo.adDataV2.splashInfo == null) {
            return null;
        }
        return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo;
    }

    /** The prompt's second line: the shake subtitle, or the slide one for the slide-and-shake prompt. */
    public String getSubTitle() {
        AdMatrixInfo.AdInteractionInfo info = interactionInfo();
        String subtitle = null;
        if (info != null && style == 9 && info.slideInfo != null) {
            subtitle = info.slideInfo.subtitle;
        } else if (info != null && info.shakeInfo != null) {
            subtitle = info.shakeInfo.subtitle;
        }
        return subtitle == null ? "" : subtitle;
    }

    /** The shake icon: 1 for a download ad (operation type 1), 0 for the others. */
    public int getIconType() {
        return adInfo != null && adInfo.adBaseInfo != null && adInfo.adBaseInfo.adOperationType == 1 ? 1 : 0;
    }
}
