package adsdk.kuaishou.agent.impl;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;

/** The Kuaishou splash agent: loads a request's splash and shows it in the page, or loads and shows one at once. */
public class AdInfo2 {
    private static final AdInfo2 INSTANCE = new AdInfo2();
    private final SparseArray<KsSplashScreenAd> ads = new SparseArray<>();

    public static AdInfo2 getInstance() {
        return INSTANCE;
    }

    public void loadAD(final AdItem item) {
        KsScene scene = KsScenes.of(item);
        if (scene == null) {
            return;
        }
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String message) {
                item.onLoadFailed(String.valueOf(code), message);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                ads.put(item.getId(), ad);
                item.onAdLoaded();
            }
        });
    }

    public void openAD(final AdItem item, ActivityHost host) {
        KsSplashScreenAd ad = ads.get(item.getId());
        ads.remove(item.getId());
        if (ad == null || host == null || host.getActivity() == null) {
            item.onShowFailed("", ad == null ? "no loaded splash ad" : "no activity to show in");
            return;
        }
        View view = ad.getView(host.getActivity(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                item.onClicked();
            }

            @Override
            public void onAdShowError(int code, String message) {
                item.onShowFailed(String.valueOf(code), message);
            }

            @Override
            public void onAdShowEnd() {
                item.onAdClosed();
            }

            @Override
            public void onAdShowStart() {
                item.onExposed();
            }

            @Override
            public void onSkippedAd() {
                item.onAdClosed();
            }
        });
        host.showMessage(view, "splash");
    }

    public void clearTimeOutAd(AdItem item) {
        ads.remove(item.getId());
    }

    /** Loads the splash of the ad position and shows it at once over the page in front (the other ids are the ad
     * source's account and its fallback picture, which this agent does not need). */
    public void loadSplash(String posId, String accountId, String backupImage) {
        final long position;
        try {
            position = Long.parseLong(posId);
        } catch (NumberFormatException e) {
            return;
        }
        KsAdSDK.getLoadManager().loadSplashScreenAd(new KsScene.Builder(position).build(),
                new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                        final Activity activity = OverlayAdManager.getInstance6().getCurrentActivity();
                        if (activity == null) {
                            return;
                        }
                        final ViewGroup content = activity.findViewById(android.R.id.content);
                        final View[] shown = new View[1];
                        shown[0] = ad.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdShowError(int code, String message) {
                                content.removeView(shown[0]);
                            }

                            @Override
                            public void onAdShowEnd() {
                            }

                            @Override
                            public void onAdShowStart() {
                            }

                            @Override
                            public void onSkippedAd() {
                                content.removeView(shown[0]);
                            }
                        });
                        content.addView(shown[0], new ViewGroup.LayoutParams(-1, -1));
                    }
                });
    }
}
