// Stand-in for the GDT SDK's reward video: loads a plain placeholder; shown over the activity, it grants the
// reward at once, reports a click when tapped and closes on the next tap.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD extends LiteAbstractAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Takes the SDK's server-side verification options (the first commit's ServerSideVerificationOptions). */
    public void setServerSideVerificationOptions(Object options) {
    }

    public void loadAD() {
        final AdError error = GDTAdSdk.loadError();
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        shown = true;
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(153, 51, 255));
        ad.setOnClickListener(new View.OnClickListener() {
            private boolean clicked;

            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    listener.onADClick();
                    return;
                }
                content.removeView(ad);
                listener.onADClose();
            }
        });
        content.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward(new HashMap<String, Object>());
    }
}
