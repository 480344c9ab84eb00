package adsdk.kuaishou.agent.impl;

import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.nativead.view.NativeAdData;

/** Loads the Kuaishou draw (full-screen video feed) ad of a request and hands its view to the page as native ad data. */
public class DrawAdAgent {

    public void loadAD(final AdItem item) {
        KsScene scene = KsScenes.of(item);
        if (scene == null) {
            return;
        }
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String message) {
                item.onLoadFailed(String.valueOf(code), message);
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    item.onLoadFailed("", "no draw ad");
                    return;
                }
                KsDrawAd ad = ads.get(0);
                ad.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        item.onClicked();
                    }

                    @Override
                    public void onAdShow() {
                        item.onExposed();
                    }

                    @Override
                    public void onVideoPlayStart() {
                    }

                    @Override
                    public void onVideoPlayPause() {
                    }

                    @Override
                    public void onVideoPlayResume() {
                    }

                    @Override
                    public void onVideoPlayEnd() {
                    }

                    @Override
                    public void onVideoPlayError() {
                        item.reportVideoError("", "draw ad video failed");
                    }
                });
                NativeAdData data = new NativeAdData(OverlayAdManager.getInstance6().getApplication(), item);
                View view = ad.getDrawView(OverlayAdManager.getInstance6().getApplication());
                data.setMediaView(view);
                item.onAdReady(data);
            }
        });
    }
}
