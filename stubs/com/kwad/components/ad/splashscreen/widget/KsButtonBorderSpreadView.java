// Stand-in for the ad SDK's spreading border of a splash prompt button: a plain view that grows and fades once.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KsButtonBorderSpreadView extends View {
    public KsButtonBorderSpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        setAlpha(1f);
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(800).start();
    }
}
