// Stand-in for the ad SDK's arrow of a splash slide prompt: a plain image view that fades in after its delay.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class KsSlideArrowView extends ImageView {
    private int delayMillis;

    public KsSlideArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDelayTime(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void startAnimation() {
        setAlpha(0f);
        animate().alpha(1f).setStartDelay(delayMillis).setDuration(500).start();
    }
}
