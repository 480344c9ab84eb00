// Stand-in for the Baidu mobads SDK's splash: loads a plain placeholder, shows it in the given container,
// reports a click when tapped and is dismissed (skipped) on the next tap.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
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
        final boolean fail = failLoads;
        post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onAdFailed(NO_AD_MESSAGE);
                    return;
                }
                handOnResponse();
                loaded = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(final ViewGroup container) {
        if (!loaded) {
            return;
        }
        final View ad = new View(context);
        ad.setBackgroundColor(Color.rgb(45, 90, 220));
        ad.setOnClickListener(new View.OnClickListener() {
            private boolean clicked;

            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    listener.onAdClick();
                    return;
                }
                container.removeView(ad);
                listener.onAdSkip();
                listener.onAdDismissed();
            }
        });
        container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdPresent();
        listener.onAdExposed();
    }

    public void loadAndShow(final ViewGroup container) {
        final boolean fail = failLoads;
        post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onAdFailed(NO_AD_MESSAGE);
                    return;
                }
                handOnResponse();
                loaded = true;
                listener.onADLoaded();
                show(container);
            }
        });
    }

    public void destroy() {
        loaded = false;
    }
}
