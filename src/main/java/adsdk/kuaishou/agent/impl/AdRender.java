package adsdk.kuaishou.agent.impl;

import android.util.SparseArray;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;

/** The Kuaishou reward video agent: loads a request's video, plays it over the page and reports the reward. */
public class AdRender {
    private final SparseArray<KsRewardVideoAd> ads = new SparseArray<>();

    public void loadAD(final AdItem item) {
        KsScene scene = KsScenes.of(item);
        if (scene == null) {
            return;
        }
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                item.onLoadFailed(String.valueOf(code), message);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> loaded) {
                if (loaded == null || loaded.isEmpty()) {
                    item.onLoadFailed("", "no reward video ad");
                    return;
                }
                ads.put(item.getId(), loaded.get(0));
                item.onAdLoaded();
            }
        });
    }

    public void openAD(final AdItem item, ActivityHost host) {
        KsRewardVideoAd ad = ads.get(item.getId());
        ads.remove(item.getId());
        if (ad == null || !ad.isAdEnable() || host == null || host.getActivity() == null) {
            item.onShowFailed("", ad == null ? "no loaded reward video ad" : "cannot show the video now");
            return;
        }
        ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onExtraRewardVerify(int extraRewardType) {
            }

            @Override
            public void onAdClicked() {
                item.onClicked();
            }

            @Override
            public void onPageDismiss() {
                item.onAdClosed();
            }

            @Override
            public void onRewardVerify() {
                item.onRewardVerified();
            }

            @Override
            public void onVideoPlayStart() {
                item.onExposed();
            }

            @Override
            public void onVideoPlayEnd() {
            }
        });
        ad.showRewardVideoAd(host.getActivity(), new KsVideoPlayConfig.Builder().build());
    }

    public void closeAD(AdItem item) {
        ads.remove(item.getId());
    }

    public void clearTimeOutAd(AdItem item) {
        ads.remove(item.getId());
    }
}
