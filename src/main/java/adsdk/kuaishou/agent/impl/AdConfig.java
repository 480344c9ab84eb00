package adsdk.kuaishou.agent.impl;

import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.nativead.view.NativeAdData;

/** The Kuaishou feed ad agent: loads a request's rendered feed ad and hands its view to the page. */
public class AdConfig {

    public void loadAD(final AdItem item) {
        KsScene scene = KsScenes.of(item);
        if (scene == null) {
            return;
        }
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                item.onLoadFailed(String.valueOf(code), message);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> loaded) {
                if (loaded == null || loaded.isEmpty()) {
                    item.onLoadFailed("", "no feed ad");
                    return;
                }
                KsFeedAd ad = loaded.get(0);
                ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        item.onClicked();
                    }

                    @Override
                    public void onAdShow() {
                        item.onExposed();
                    }

                    @Override
                    public void onDislikeClicked() {
                        item.onAdClosed();
                    }
                });
                NativeAdData data = new NativeAdData(OverlayAdManager.getInstance6().getApplication(), item);
                View view = ad.getFeedView(OverlayAdManager.getInstance6().getApplication());
                data.setMediaView(view);
                item.onAdReady(data);
            }
        });
    }
}
