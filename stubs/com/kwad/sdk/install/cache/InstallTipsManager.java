// Stand-in for the ad SDK's InstallTipsManager: the latest downloaded ad whose install the tips offer.
package com.kwad.sdk.install.cache;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class InstallTipsManager {
    private static final InstallTipsManager INSTANCE = new InstallTipsManager();
    private volatile AdTemplate latestTemplate;

    public static InstallTipsManager getInstance() {
        return INSTANCE;
    }

    public AdTemplate getLatestTemplate() {
        return latestTemplate;
    }

    public void setLatestTemplate(AdTemplate adTemplate) {
        latestTemplate = adTemplate;
    }
}
