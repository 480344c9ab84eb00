// Stand-in for the ad SDK's ad video view: the SDK's player and renderer are not in this build, so its player only keeps its play state.
package com.kwad.components.core.video;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.VideoViewController;

public class AdVideoPlayerView extends RelativeLayout {
    protected final Context mContext;
    protected final AdTemplate mAdTemplate;
    protected final AdInfo mAdInfo;
    protected final VideoViewController mVideoViewController;
    protected final VideoPlayer mVideoPlayer = new VideoPlayer();
    protected VideoPlayCallback mVideoPlayCallback;
    protected boolean mPlayForced;
    protected boolean mAutoPlayAllowed;
    protected final View mHintView;
    protected final View mPlayButton;

    /** Told when a play is asked for. */
    public interface VideoPlayCallback {
        void onStart();
    }

    /** The play state of the view's video. */
    public static class VideoPlayer {
        private static final int IDLE = 0;
        private static final int PLAYING = 1;
        private static final int PAUSED = 2;
        private static final int COMPLETED = 3;
        private int state = IDLE;

        public boolean isIdle() {
            return state == IDLE;
        }

        public boolean isPaused() {
            return state == PAUSED;
        }

        public boolean isCompleted() {
            return state == COMPLETED;
        }

        public void start() {
            state = PLAYING;
        }

        public void restart() {
            state = PLAYING;
        }

        public void pause() {
            if (state == PLAYING) {
                state = PAUSED;
            }
        }

        public void release() {
            state = IDLE;
        }
    }

    public AdVideoPlayerView(Context context, AdTemplate adTemplate, VideoViewController videoViewController) {
        super(context);
        mContext = context;
        mAdTemplate = adTemplate;
        mAdInfo = AdInfoHelper2.getAdInfo(adTemplate);
        mVideoViewController = videoViewController;
        mHintView = new View(context);
        mPlayButton = new View(context);
        mPlayButton.setVisibility(GONE);
        addView(mHintView);
        addView(mPlayButton);
    }

    /** Starts the video when it may. */
    public void tryPlay() {
        if (mVideoPlayer.isIdle()) {
            onPlayStart();
            mVideoPlayer.start();
        }
    }

    public void release() {
        mVideoPlayer.release();
    }

    protected void onPlayStart() {
        mPlayButton.setVisibility(GONE);
    }

    protected void showStartView() {
        mPlayButton.setVisibility(VISIBLE);
    }

    protected void onHidden() {
        mVideoPlayer.pause();
    }

    protected void onNoNetwork() {
        mHintView.setVisibility(VISIBLE);
    }

    protected void onNetworkConnected() {
        mHintView.setVisibility(GONE);
    }
}
