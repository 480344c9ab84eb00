// Stand-in for the CSJ/Pangle full-screen video ad: the placeholder has no video, so showing it plays to the end at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class TTFullScreenVideoAd extends PlaceholderAd {
    private FullScreenVideoAdInteractionListener listener;
    private Dialog screen;

    TTFullScreenVideoAd(Context context) {
        super(context);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        screen = PlaceholderVideoScreen.show(activity, placeholderView());
    }

    @Override
    void onViewShown(View view) {
        if (listener == null) return;
        listener.onAdShow();
        listener.onVideoComplete();
    }

    @Override
    void onViewClicked(View view) {
        if (listener != null) listener.onAdVideoBarClick();
    }

    @Override
    void onViewClosed(View view) {
        if (screen != null) screen.dismiss();
        if (listener != null) listener.onAdClose();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
