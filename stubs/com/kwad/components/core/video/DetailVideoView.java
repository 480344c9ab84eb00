// Stand-in for the ad SDK's video view of an ad page: a plain frame (the SDK's player and texture view are not in this build) that keeps the gravity asked of its picture.
package com.kwad.components.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DetailVideoView extends FrameLayout {
    private int textureViewGravity;

    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateTextureViewGravity(int gravity) {
        textureViewGravity = gravity;
    }
}
