// Stand-in for the ad SDK's ad load manager: the ad server is not rebuilt, so each request is answered with a network error; loaded ads are kept.
package com.kwad.components.ad;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.network.NetworkError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();
    private final List<Object> ads = new CopyOnWriteArrayList<>();

    private KsAdLoadManager() {
    }

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdRequest request) {
        AdRequest.notifyError(request, NetworkError.FAILED.errorCode, NetworkError.FAILED.msg);
    }

    public void addAds(List<?> loaded) {
        if (loaded != null) {
            ads.addAll(loaded);
        }
    }
}
