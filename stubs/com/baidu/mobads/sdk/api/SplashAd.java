// Stand-in for the Baidu mobads SDK's splash: loads a plain placeholder, shows it in the given container,
// reports a click when tapped and is dismissed (skipped) on the next tap.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd extends BaiduAd {
    private final Context context;
    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        answer(() -> listener.onAdFailed(NO_AD_MESSAGE), () -> {
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(final ViewGroup container) {
        if (!loaded) {
            return;
        }
        showPlaceholder(context, container, listener::onAdClick, () -> {
            listener.onAdSkip();
            listener.onAdDismissed();
        });
        listener.onAdPresent();
        listener.onAdExposed();
    }

    public void loadAndShow(final ViewGroup container) {
        answer(() -> listener.onAdFailed(NO_AD_MESSAGE), () -> {
            loaded = true;
            listener.onADLoaded();
            show(container);
        });
    }

    public void destroy() {
        loaded = false;
    }
}
