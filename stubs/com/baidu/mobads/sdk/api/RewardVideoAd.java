// Stand-in for the Baidu mobads SDK's reward video: loads a plain placeholder; shown over the activity, it verifies the reward at once,
// reports a click when tapped and closes on the next tap.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class RewardVideoAd extends BaiduAd {
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void playCompletion();

        void onAdSkip(float progress);

        void onAdClose(float progress);

        void onRewardVerify(boolean rewardVerify);
    }

    private final Context context;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
        trackActivities(context);
    }

    public void load() {
        answer(() -> listener.onAdFailed(NO_AD_MESSAGE), () -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /** Shows over the activity that the context is, or else over the app's activity in front. */
    public void show() {
        Activity activity = context instanceof Activity ? (Activity) context : topActivity();
        if (activity == null) {
            listener.onAdFailed("no activity to show in");
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        showPlaceholder(activity, content, listener::onAdClick, () -> listener.onAdClose(1f));
        listener.onAdShow();
        listener.playCompletion();
        listener.onRewardVerify(true);
    }
}
