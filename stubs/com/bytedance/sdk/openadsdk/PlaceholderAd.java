// Stand-in part of the CSJ/Pangle SDK: what every placeholder ad shares (a plain view, its extra info, bidding calls).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

abstract class PlaceholderAd {
    final Context context;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private View view;

    PlaceholderAd(Context context) {
        this.context = context;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public int getInteractionType() {
        return 2;
    }

    public void win(Double price) {
    }

    public void loss(Double price, String reason, String winner) {
    }

    /** Shown once the attached view is on screen (the next main-thread turn); the body reports a click, the corner button a close. */
    abstract void onViewShown(View view);

    abstract void onViewClicked(View view);

    abstract void onViewClosed(View view);

    final View placeholderView() {
        if (view == null) {
            FrameLayout root = new FrameLayout(context);
            root.setBackgroundColor(Color.LTGRAY);
            TextView body = new TextView(context);
            body.setText("Ad");
            body.setTextColor(Color.BLACK);
            body.setGravity(Gravity.CENTER);
            body.setOnClickListener(v -> onViewClicked(root));
            root.addView(body, new FrameLayout.LayoutParams(-1, -1));
            TextView close = new TextView(context);
            close.setText("Close");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.DKGRAY);
            close.setOnClickListener(v -> onViewClosed(root));
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.post(() -> onViewShown(root));
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view = root;
        }
        return view;
    }
}
