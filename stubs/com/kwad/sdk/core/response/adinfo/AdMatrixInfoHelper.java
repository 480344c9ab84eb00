// Stand-in for the ad SDK's readers of an ad's matrix (template) info.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdMatrixInfoHelper {
    private AdMatrixInfoHelper() {
    }

    private static AdMatrixInfo.AdDataV2 data(AdInfo adInfo) {
        return adInfo == null || adInfo.adMatrixInfo == null ? null : adInfo.adMatrixInfo.adDataV2;
    }

    private static boolean hasTemplate(AdMatrixInfo.BaseMatrixTemplate template) {
        return template != null && template.templateId != null && !template.templateId.isEmpty();
    }

    /** An image ad shown by its image template. */
    public static boolean isTkImageAd(AdInfo adInfo) {
        AdMatrixInfo.AdDataV2 data = data(adInfo);
        return data != null && hasTemplate(data.videoImageTKInfo);
    }

    /** The ad carries a top floor template. */
    public static boolean isTopFloorEnabled(AdInfo adInfo) {
        AdMatrixInfo.AdDataV2 data = data(adInfo);
        return data != null && data.topFloorTKInfo != null;
    }

    /** The ad carries a middle card template, shown as a dialog over the video. */
    public static boolean isDialogEnabled(AdInfo adInfo) {
        AdMatrixInfo.AdDataV2 data = data(adInfo);
        return data != null && hasTemplate(data.middleTKCardInfo);
    }

    /** The template of the ad's full-screen page, or null. */
    public static AdMatrixInfo.BaseMatrixTemplate getMatrixTemplate(AdTemplate adTemplate) {
        AdMatrixInfo.AdDataV2 data = data(AdInfoHelper2.getAdInfo(adTemplate));
        return data == null ? null : data.fullScreenInfo;
    }

    /** True when the ad carries a full-screen template card. */
    public static boolean isTemplateCardEnabled(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        return adInfo.adMatrixInfo != null && adInfo.adMatrixInfo.adDataV2 != null
                && adInfo.adMatrixInfo.adDataV2.fullScreenInfo != null;
    }
}
