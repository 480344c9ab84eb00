/*
 * Banner video view that runs a repeating visibility check while attached to a window and stops it
 * on detach. Each tick, handled every 500 ms via a weak handler, calls tryPlay when the view
 * passes the visibility check with threshold 30, and calls onHidden otherwise. tryPlay decides
 * between starting playback, showing a centered play button, or restarting a paused or completed
 * player. The decision uses network state, the forced-play flag and the auto-play configuration.
 * mPauseFlag makes start and stop act once per transition, and stopping either releases or pauses
 * the player.
 */
package com.kwad.components.ad.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.components.core.video.AdVideoPlayerView;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.VideoViewController;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.VisibilityUtils;
import com.kwad.sdk.utils.WeakHandler;
import com.xfm.og.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.StringDecryptKt;

@SuppressLint({"ViewConstructor"})
public final class BannerVideoView extends AdVideoPlayerView implements WeakHandler.Callback {
    // Read only by shouldAutoPlay; other config types skip straight to the ad-info auto-play
    // flags.
    private final KsAdVideoPlayConfig mPlayConfig;
    // Drives the check loop; message 1 is the only one handleMsg acts on.
    private final WeakHandler mHandler = new WeakHandler(this);
    // While true, visible ticks skip tryPlay but the loop keeps rescheduling.
    private boolean mStartDeferred;
    // True means the loop is stopped; starting true lets the first attach start it.
    private final AtomicBoolean mPauseFlag = new AtomicBoolean(true);
    // Decides whether stopping the loop releases the player or only pauses it so playback can
    // resume.
    private boolean mReleaseOnDetach = true;
    // The view whose on-screen share is measured; defaults to this view.
    private View mContentView = this;

    public BannerVideoView(final Context context, final AdTemplate adTemplate,
                           @NonNull final VideoViewController videoPlayListener,
                           final KsAdVideoPlayConfig playConfig) {
        super(context, adTemplate, videoPlayListener);
        mPlayConfig = playConfig;
    }

    private void startAutoCheck() {
        // getAndSet returns true only when the loop was stopped, so repeated attach or
        // end-of-temporary-detach events never queue a second loop.
        if (mPauseFlag.getAndSet(false)) {
            Logger2.i(StringDecoder.decode(new byte[]{}, 186),
                    StringDecoder.decode(new byte[]{}, 83));
            mHandler.sendEmptyMessage(1);
        }
    }

    private void stopAutoCheck() {
        // Mirrors startAutoCheck: acts only if the loop was running, then clears every pending
        // tick before releasing or pausing.
        if (!mPauseFlag.getAndSet(true)) {
            Logger2.i(StringDecryptKt.decrypt2(new byte[]{}, 237),
                    StringDecoder.decode(new byte[]{}, 91));
            mHandler.removeCallbacksAndMessages(null);
            if (mReleaseOnDetach) {
                this.release();
            } else {
                mVideoPlayer.pause();
            }
        }
    }

    // Order of precedence: config auto-play type 1 needs any network, 2 needs Wi-Fi, and 3 never
    // plays. Otherwise a nonzero data-flow value picks network or Wi-Fi through
    // isDataFlowAutoStart. Failing both, the ad-info flags decide, e.g. type 0 with data-flow 0
    // falls through to the ad info.
    private boolean shouldAutoPlay() {
        if (mPlayConfig instanceof KSAdVideoPlayConfigImpl) {
            KSAdVideoPlayConfigImpl manageVideoPlayConfig = (KSAdVideoPlayConfigImpl) mPlayConfig;
            if (manageVideoPlayConfig.getVideoAutoPlayType() == 1) {
                return NetworkUtils.isNetworkConnected(mContext);
            }
            if (manageVideoPlayConfig.getVideoAutoPlayType() == 2) {
                return NetworkUtils.isWifiConnected(mContext);
            }
            if (manageVideoPlayConfig.getVideoAutoPlayType() == 3) {
                return false;
            }
            if (manageVideoPlayConfig.getDataFlowAutoStartValue() != 0) {
                if (manageVideoPlayConfig.isDataFlowAutoStart()) {
                    return NetworkUtils.isNetworkConnected(mContext);
                }
                return NetworkUtils.isWifiConnected(mContext);
            }
        }
        if (AdInfoHelper.isBannerAutoPlayEnabled(mAdInfo)) {
            return NetworkUtils.isNetworkConnected(mContext);
        }
        if (AdInfoHelper.isBannerAutoPlaySecondType(mAdInfo)) {
            return NetworkUtils.isWifiConnected(mContext);
        }
        return false;
    }

    @Override
    public final void handleMsg(Message message) {
        // Returning without rescheduling ends the loop for good once play is forced.
        if (mPlayForced) {
            return;
        }
        if (message.what == 1) {
            if (VisibilityUtils.isVisible(mContentView, 30)) {
                if (!mStartDeferred) {
                    tryPlay();
                }
            } else {
                onHidden();
            }
            // Reschedules after both outcomes, so hidden views keep being polled every 500 ms
            // until stopAutoCheck.
            mHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.i(StringDecoder.decode(new byte[]{}, 238),
                StringDecoder.decode(new byte[]{}, 171));
        startAutoCheck();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.i(StringDecryptKt.decrypt2(new byte[]{}, 233),
                StringDecryptKt.decrypt2(new byte[]{}, 238));
        stopAutoCheck();
    }

    @Override
    public final void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        Logger2.i(StringDecoder.decode(new byte[]{}, 26),
                StringDecryptKt.decrypt2(new byte[]{}, 145));
        startAutoCheck();
    }

    @Override
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        Logger2.i(StringDecryptKt.decrypt2(new byte[]{}, 81),
                StringDecoder.decode(new byte[]{}, 141));
        stopAutoCheck();
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
    }

    @Override
    public final void tryPlay() {
        // The idle branch decides the first start; onStart fires before the network check, so it
        // runs even when there is no network.
        if (mVideoPlayer.isIdle()) {
            if (mVideoPlayCallback != null) {
                mVideoPlayCallback.onStart();
            }
            if (!NetworkUtils.isNetworkConnected(mContext)) {
                onNoNetwork();
                return;
            }
            onNetworkConnected();
            // Start precedence: forced play, then configured auto-play, then mAutoPlayAllowed; if
            // none apply, the user must press play.
            if (mPlayForced) {
                onPlayStart();
                mVideoPlayer.start();
                return;
            }
            if (shouldAutoPlay()) {
                onPlayStart();
                mVideoPlayer.start();
                return;
            }
            if (mAutoPlayAllowed) {
                onPlayStart();
                mVideoPlayer.start();
                return;
            }
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(60,60);
            // Rule 13 with -1 is RelativeLayout.CENTER_IN_PARENT set true, centering the 60x60
            // pixel play button.
            params.addRule(13, -1);
            mHintView.setVisibility(View.GONE);
            mPlayButton.setLayoutParams(params);
            showStartView();
            return;
        }
        // A playing or otherwise non-idle player is left alone; only paused or completed ones
        // restart.
        if (mVideoPlayer.isPaused() || mVideoPlayer.isCompleted()) {
            onPlayStart();
            mVideoPlayer.restart();
        }
    }
}
