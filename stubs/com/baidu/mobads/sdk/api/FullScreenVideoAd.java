// Stand-in for the Baidu mobads SDK's full-screen video: loads a plain placeholder; shown over the activity, it plays to the end at once,
// reports a click when tapped and closes on the next tap.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class FullScreenVideoAd extends BaiduAd {
    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void playCompletion();

        void onAdSkip(float progress);

        void onAdClose(float progress);
    }

    private final Context context;
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
        trackActivities(context);
    }

    public void load() {
        final boolean fail = failLoads;
        post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onAdFailed(NO_AD_MESSAGE);
                    return;
                }
                handOnResponse();
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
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
        final View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(45, 90, 220));
        ad.setOnClickListener(new View.OnClickListener() {
            private boolean clicked;

            @Override
            public void onClick(View v) {
                if (!clicked) {
                    clicked = true;
                    listener.onAdClick();
                    return;
                }
                content.removeView(ad);
                listener.onAdClose(1f);
            }
        });
        content.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdShow();
        listener.playCompletion();
    }
}
