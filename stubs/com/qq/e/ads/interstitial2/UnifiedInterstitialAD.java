// Stand-in for the GDT SDK's interstitial: loads a plain placeholder that opens over the activity when shown,
// reports a click when tapped and closes when tapped again or closed by the app.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private ADRewardListener rewardListener;
    private View shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setRewardListener(ADRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public int getAdPatternType() {
        return AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    public void loadAD() {
        final AdError error = GDTAdSdk.loadError();
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                listener.onADReceive();
                listener.onRenderSuccess();
                listener.onVideoCached();
            }
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity host) {
        final ViewGroup content = host.findViewById(android.R.id.content);
        shown = new View(host);
        shown.setBackgroundColor(Color.rgb(255, 102, 0));
        shown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
                close();
            }
        });
        content.addView(shown, new ViewGroup.LayoutParams(-1, -1));
        listener.onADOpened();
        listener.onADExposure();
        if (rewardListener != null) {
            rewardListener.onReward(new HashMap<String, Object>());
        }
    }

    public void showFullScreenAD(Activity host) {
        show(host);
    }

    public void close() {
        if (shown != null) {
            View view = shown;
            shown = null;
            ((ViewGroup) view.getParent()).removeView(view);
            listener.onADClosed();
        }
    }

    public void destroy() {
        shown = null;
    }
}
