// Stand-in for the ad SDK's tail frame of a reward page (the frame shown when the video ends): a plain frame that tells its listener of clicks and keeps its state (the SDK's frame art is not in this build).
package com.kwad.components.ad.reward.widget.tailframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.AdRewardPresenter;

public class TailFrameView extends FrameLayout {
    private AdRewardPresenter callerContext;
    private b listener;
    public boolean portrait;
    public boolean verticalVideo;
    public boolean rewardVerified;

    public TailFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.O(false);
                }
            }
        });
    }

    public void setCallerContext(AdRewardPresenter callerContext) {
        this.callerContext = callerContext;
    }

    /** Lays the frame out for the page's orientation and the video's shape. */
    public void a(Context context, boolean portrait, boolean verticalVideo) {
        this.portrait = portrait;
        this.verticalVideo = verticalVideo;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    /** The reward is verified: the frame shows it. */
    public void kp() {
        rewardVerified = true;
    }

    public void destroy() {
        listener = null;
        callerContext = null;
    }
}
