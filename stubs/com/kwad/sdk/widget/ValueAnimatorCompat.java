// Stand-in for the ad SDK's animator helpers: a colour animator on the platform's ValueAnimator.
package com.kwad.sdk.widget;

import android.animation.ValueAnimator;

public final class ValueAnimatorCompat {
    private ValueAnimatorCompat() {
    }

    public static ValueAnimator ofArgb(int... colors) {
        return ValueAnimator.ofArgb(colors);
    }
}
