package adsdk.kuaishou.agent.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAdData;

/** The Kuaishou native ad agent: loads a request's native material and binds it when the page lays it out. */
public class AdManager {

    public void loadAD(final AdItem item) {
        KsScene scene = KsScenes.of(item);
        if (scene == null) {
            return;
        }
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                item.onLoadFailed(String.valueOf(code), message);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> loaded) {
                if (loaded == null || loaded.isEmpty()) {
                    item.onLoadFailed("", "no native ad");
                    return;
                }
                final KsNativeAd ad = loaded.get(0);
                NativeAdData data = new NativeAdData(OverlayAdManager.getInstance6().getApplication(), item);
                data.setTitle(ad.getAppName());
                data.setDesc(ad.getAdDescription());
                data.setButtonText(ad.getActionDescription());
                data.setRegisterListener(new AdData.NativeAdRegistrar() {
                    @Override
                    public void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
                        ad.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, KsNativeAd clicked) {
                                item.onClicked();
                            }

                            @Override
                            public void onAdShow(KsNativeAd shown) {
                                item.onExposed();
                            }
                        });
                    }
                });
                item.onAdReady(data);
            }
        });
    }

    public void closeAD(AdItem item) {
        item.onAdClosed();
    }

    public void clearTimeOutAd(AdItem item) {
    }
}
