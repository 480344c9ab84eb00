package adsdk.kuaishou.agent.impl;

import android.util.SparseArray;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;

/** The Kuaishou interstitial agent: loads a request's interstitial, shows it over the page and reports its events. */
public class AdCallbackBridge {
    private final SparseArray<KsInterstitialAd> ads = new SparseArray<>();

    public void loadAD(final AdItem item) {
        KsScene scene = KsScenes.of(item);
        if (scene == null) {
            return;
        }
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String message) {
                item.onLoadFailed(String.valueOf(code), message);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> loaded) {
                if (loaded == null || loaded.isEmpty()) {
                    item.onLoadFailed("", "no interstitial ad");
                    return;
                }
                ads.put(item.getId(), loaded.get(0));
                item.onAdLoaded();
            }
        });
    }

    public void openAD(final AdItem item, ActivityHost host) {
        KsInterstitialAd ad = ads.get(item.getId());
        ads.remove(item.getId());
        if (ad == null || host == null || host.getActivity() == null) {
            item.onShowFailed("", ad == null ? "no loaded interstitial ad" : "no activity to show in");
            return;
        }
        ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                item.onClicked();
            }

            @Override
            public void onAdShow() {
                item.onExposed();
            }

            @Override
            public void onAdClosed() {
                item.onAdClosed();
            }

            @Override
            public void onPageDismiss() {
                item.onAdClosed();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                item.reportVideoError(String.valueOf(code), "interstitial video failed");
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onSkippedAd() {
                item.onAdClosed();
            }
        });
        ad.showInterstitialAd(host.getActivity(), new KsVideoPlayConfig.Builder().build());
    }

    public void closeAD(AdItem item) {
        ads.remove(item.getId());
    }

    public void clearTimeOutAd(AdItem item) {
        ads.remove(item.getId());
    }
}
