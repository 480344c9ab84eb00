// Stand-in for the ad SDK's root layout of an ad page: a FrameLayout that remembers where it was last touched.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.kwad.sdk.utils.SourceHelper;

public class AdBaseFrameLayout extends FrameLayout implements com.kwad.sdk.widget.TouchCoordsView {
    private final SourceHelper.SourceInfo touchCoords = new SourceHelper.SourceInfo();

    public AdBaseFrameLayout(Context context) {
        super(context);
    }

    public AdBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchCoords.x = event.getX();
            touchCoords.y = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public SourceHelper.SourceInfo getTouchCoords() {
        return touchCoords;
    }
}
