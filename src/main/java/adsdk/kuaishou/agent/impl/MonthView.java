package adsdk.kuaishou.agent.impl;

import android.util.SparseArray;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;

/** The Kuaishou full-screen video agent: loads a request's video, plays it over the page and reports its events. */
public class MonthView {
    private final SparseArray<KsFullScreenVideoAd> ads = new SparseArray<>();

    public void loadAD(final AdItem item) {
        KsScene scene = KsScenes.of(item);
        if (scene == null) {
            return;
        }
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                item.onLoadFailed(String.valueOf(code), message);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> loaded) {
                if (loaded == null || loaded.isEmpty()) {
                    item.onLoadFailed("", "no full-screen video ad");
                    return;
                }
                ads.put(item.getId(), loaded.get(0));
                item.onAdLoaded();
            }
        });
    }

    public void openAD(final AdItem item, ActivityHost host) {
        KsFullScreenVideoAd ad = ads.get(item.getId());
        ads.remove(item.getId());
        if (ad == null || !ad.isAdEnable() || host == null || host.getActivity() == null) {
            item.onShowFailed("", ad == null ? "no loaded full-screen video ad" : "cannot show the video now");
            return;
        }
        ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                item.onClicked();
            }

            @Override
            public void onPageDismiss() {
                item.onAdClosed();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                item.reportVideoError(String.valueOf(code), "full-screen video failed");
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoPlayStart() {
                item.onExposed();
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ad.showFullScreenVideoAd(host.getActivity(), new KsVideoPlayConfig.Builder().build());
    }

    public void closeAD(AdItem item) {
        ads.remove(item.getId());
    }

    public void clearTimeOutAd(AdItem item) {
        ads.remove(item.getId());
    }
}
