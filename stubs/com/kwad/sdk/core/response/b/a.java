// Stand-in for the ad SDK's ad readers under their obfuscated names.
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.model.AdInfo;

public final class a {
    /** The ad's first material, or an empty one. */
    public static AdInfo.AdMaterialInfo.MaterialFeature aX(AdInfo adInfo) {
        if (adInfo == null || adInfo.adMaterialInfo == null || adInfo.adMaterialInfo.materialFeatureList == null
                || adInfo.adMaterialInfo.materialFeatureList.isEmpty()) {
            return new AdInfo.AdMaterialInfo.MaterialFeature();
        }
        return adInfo.adMaterialInfo.materialFeatureList.get(0);
    }

    /** The url of the ad's first material, or "" when it has none. */
    public static String K(AdInfo adInfo) {
        if (adInfo == null || adInfo.adMaterialInfo == null || adInfo.adMaterialInfo.materialFeatureList == null
                || adInfo.adMaterialInfo.materialFeatureList.isEmpty()) {
            return "";
        }
        String url = adInfo.adMaterialInfo.materialFeatureList.get(0).materialUrl;
        return url == null ? "" : url;
    }
}
