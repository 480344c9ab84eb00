// Stand-in for the CSJ/Pangle reward video ad: the placeholder has no video, so showing it plays to the end and rewards at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class TTRewardVideoAd extends PlaceholderAd {
    private RewardAdInteractionListener listener;
    private Dialog screen;

    TTRewardVideoAd(Context context) {
        super(context);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        screen = PlaceholderVideoScreen.show(activity, placeholderView());
    }

    @Override
    void onViewShown(View view) {
        if (listener == null) return;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 0, "", 0, "");
        listener.onRewardArrived(true, 0, new Bundle());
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

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
