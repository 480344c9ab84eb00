// Stand-in for the ad SDK's shake prompt icon: a plain image view that swings while idle and shakes once when asked.
package com.kwad.components.ad.splashscreen.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class KsShakeView extends ImageView {
    private int iconType;
    private ObjectAnimator animator;

    public KsShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 1: the download icon, 0: the link icon. */
    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void startIdleAnimation() {
        stopAnimation();
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, -10f, 10f, 0f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void playShakeAnimation(Animator.AnimatorListener listener) {
        stopAnimation();
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, -30f, 30f, -30f, 30f, 0f);
        animator.setDuration(500);
        animator.addListener(listener);
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
