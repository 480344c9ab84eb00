// Stand-in for the CSJ/Pangle splash ad: a placeholder view that reports shown, clicked and closed (its Close button).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class CSJSplashAd extends PlaceholderAd {
    private SplashAdListener listener;

    public CSJSplashAd(Context context) {
        super(context);
    }

    public View getSplashView() {
        return placeholderView();
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onViewShown(View view) {
        if (listener != null) listener.onSplashAdShow(this);
    }

    @Override
    void onViewClicked(View view) {
        if (listener != null) listener.onSplashAdClick(this);
    }

    @Override
    void onViewClosed(View view) {
        if (listener != null) listener.onSplashAdClose(this, 1);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }
}
