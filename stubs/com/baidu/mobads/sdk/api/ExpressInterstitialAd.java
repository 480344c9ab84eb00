// Stand-in for the Baidu mobads SDK's interstitial: loads a plain placeholder that opens over the activity when
// shown, reports a click when tapped and closes on the next tap.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        final boolean fail = failLoads;
        post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onAdFailed(NO_AD_CODE, NO_AD_MESSAGE);
                    return;
                }
                handOnResponse();
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(Activity activity) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final View ad = new View(activity);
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
                content.removeView(ad);
                listener.onAdClose();
            }
        });
        content.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        listener.onADExposed();
    }
}
