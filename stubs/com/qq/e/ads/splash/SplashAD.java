// Stand-in for the GDT SDK's splash ad: loads a plain placeholder, shows it in the given container,
// reports a click when it is tapped and dismisses itself after its countdown.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private static final long SHOW_MILLIS = 5000;
    private final Context context;
    private final SplashADListener listener;
    private boolean loaded;
    private boolean failed;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        final AdError error = GDTAdSdk.loadError();
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    failed = true;
                    listener.onNoAD(error);
                } else {
                    loaded = true;
                    listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
                }
            }
        });
    }

    public void showAd(final ViewGroup container) {
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (failed || !loaded) {
                    return;
                }
                View ad = new View(context);
                ad.setBackgroundColor(Color.rgb(255, 204, 0));
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
                listener.onADPresent();
                listener.onADExposure();
                listener.onADTick(SHOW_MILLIS);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onADDismissed();
                    }
                }, SHOW_MILLIS);
            }
        });
    }
}
