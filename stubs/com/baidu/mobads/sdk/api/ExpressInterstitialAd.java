// Stand-in for the Baidu mobads SDK's interstitial: loads a plain placeholder that opens over the activity when
// shown, reports a click when tapped and closes on the next tap.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        answer(() -> listener.onAdFailed(NO_AD_CODE, NO_AD_MESSAGE), () -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        showPlaceholder(activity, content, listener::onAdClick, listener::onAdClose);
        listener.onADExposed();
    }
}
