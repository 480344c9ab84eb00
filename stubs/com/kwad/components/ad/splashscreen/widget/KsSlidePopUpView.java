// Stand-in for the ad SDK's pop-up of a splash slide prompt: a plain frame that rises into place.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KsSlidePopUpView extends FrameLayout {
    public KsSlidePopUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPopUpAnimation() {
        setTranslationY(getHeight());
        animate().translationY(0f).setDuration(300).start();
    }
}
