// Stand-in for the ad SDK's touch area of a splash slide prompt: tells its listener of each touch and, when the finger lifts, of the slide from where it went down.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class KsSplashSlidePathView extends View {
    private OnSlideTouchListener listener;
    private float startX;
    private float startY;

    public interface OnSlideTouchListener {
        void onSlide(float startX, float startY, float endX, float endY);

        void onTouch(MotionEvent event);
    }

    public KsSplashSlidePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideTouchListener(OnSlideTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        listener.onTouch(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            listener.onSlide(startX, startY, event.getX(), event.getY());
        }
        return true;
    }
}
