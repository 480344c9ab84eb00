// Stand-in for the ad SDK's native ad: the texts and price of one loaded ad template.
package com.kwad.components.ad.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public class NativeAdImpl implements KsNativeAd {
    private final AdTemplate adTemplate;

    public NativeAdImpl(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    private AdInfo.AdBaseInfo baseInfo() {
        AdInfo.AdBaseInfo info = AdInfoHelper2.getAdInfo(adTemplate).adBaseInfo;
        return info == null ? new AdInfo.AdBaseInfo() : info;
    }

    @Override
    public String getAdDescription() {
        return baseInfo().adDescription;
    }

    @Override
    public String getAppName() {
        return baseInfo().appName;
    }

    @Override
    public String getActionDescription() {
        return baseInfo().adActionDescription;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews == null || listener == null) {
            return;
        }
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        listener.onAdShow(this);
    }

    @Override
    public int getECPM() {
        return AdInfoHelper2.getEcpm(adTemplate);
    }
}
