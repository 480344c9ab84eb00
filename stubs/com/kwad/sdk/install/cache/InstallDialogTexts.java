// Stand-in for the ad SDK's install-dialog texts: the ad's own install label as the tip (empty when it has none), and the button words.
package com.kwad.sdk.install.cache;

import com.kwad.sdk.core.response.model.AdInfo;

public final class InstallDialogTexts {
    public static String getTipsText(AdInfo adInfo) {
        if (adInfo == null || adInfo.adBaseInfo == null || adInfo.adBaseInfo.installAppLabel == null) {
            return "";
        }
        return adInfo.adBaseInfo.installAppLabel;
    }

    public static String getInstallText() {
        return "Install";
    }

    public static String getCancelText() {
        return "Cancel";
    }

    private InstallDialogTexts() {
    }
}
