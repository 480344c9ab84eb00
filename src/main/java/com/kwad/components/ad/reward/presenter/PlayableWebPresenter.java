/*
 * Connects RewardPlayableManager's show and close requests to the playable web controller held by
 * the reward presenter. onBind initializes and loads that controller, reports the start of
 * loading, attaches page listeners that report finish and error timings, and registers the
 * show/close listener. A show request either displays a ready playable and pauses the video, or
 * falls back: it notifies the caller's callback, or if there is no callback, opens the landing
 * page when the ad allows it. A close request hides the playable and resumes the video. onUnbind
 * releases and hides the controller and unregisters the listener.
 */
package com.kwad.components.ad.reward.presenter;

import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPlayableManager;
import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.listener.PlayableListenerAdapter;
import com.kwad.components.ad.reward.listener.PlayableShowCallback;
import com.kwad.components.core.page.DownloadLandPageActivity;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.jshandler.JsPageStatusHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class PlayableWebPresenter extends RewardBasePresenter {
    /**
     * Shared with rewardPresenter.playable. When it is null, onBind skips all setup and the public
     * methods do nothing.
     */
    private PlayableController playable;
    /**
     * Source of the most recent show request; playWith(null) replays with it, and it stays null
     * until a first request arrives.
     */
    private PlayableSource lastSource;

    private final PlayableListener playableListener = new PlayableListenerAdapter() {
        @Override
        public final void onShowPlayable(PlayableSource source, @Nullable final PlayableShowCallback callback) {
            // Recorded before the readiness check, so even a request that cannot be shown updates
            // the source used by playWith.
            lastSource = source;
            boolean playableIsRemaining = playable != null && playable.isPlayableReady();
            if (playableIsRemaining) {
                playable.show(source);
                if (rewardPresenter != null) {
                    rewardPresenter.setPlayableSource(source);
                    rewardPresenter.setPlayableShowing(true);
                    // The video pauses while the playable covers it; onClosePlayable resumes it.
                    if (rewardPresenter.videoController.hasPlayer()) {
                        rewardPresenter.videoController.getPlayer().pause();
                    }
                }
                // The manager is notified only after the presenter state has been updated and the
                // video paused.
                RewardPlayableManager.getInstance().notifyPlayableShown(source);
                return;
            }
            // A playable that is not ready is hidden so nothing half-loaded stays on screen.
            if (playable != null) {
                playable.hide();
            }
            // When the requester supplies a callback, it handles the fallback itself and no
            // landing page is opened.
            if (callback != null) {
                callback.onPlayableUnavailable();
                Logger.d(StringDecryptKt.decrypt(new byte[]{}, 31),
                        StringDecoder.decode(new byte[]{}, 217));
                return;
            }
            // With no callback, the landing page opens only when the ad info enables it; otherwise
            // the request ends silently.
            boolean launchLandPage = AdInfoHelper.isLandingPageEnabled(
                    AdTemplateHelper.getAdInfo(((BaseCallerContext) rewardPresenter).mAdTemplate));
            if (launchLandPage) {
                // 调起落地页
                DownloadLandPageActivity.launch(getActivity(), ((BaseCallerContext) rewardPresenter).mAdTemplate, true);
            }
        }

        @Override
        public final void onClosePlayable() {
            playable.hide();
            if (rewardPresenter != null) {
                // Clears the recorded source so the presenter no longer treats a playable as the
                // current source.
                rewardPresenter.setPlayableSource((PlayableSource) null);
                if (rewardPresenter.videoController.hasPlayer()) {
                    rewardPresenter.videoController.getPlayer().resume();
                }
            }
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        playable = rewardPresenter.playable;
        if (playable == null) {
            return;
        }
        // init runs before load, and both reports go out before load() so the load-start report
        // comes ahead of any finish or error report.
        playable.init(rewardPresenter.mAdTemplate, rewardPresenter.mRootContainer,
                rewardPresenter.mApkDownloadHelper);
        com.kwad.components.ad.reward.monitor.RewardMonitor.reportPlayableInit(rewardPresenter.reportParams,
                StringDecryptKt.decrypt(new byte[]{}, 243));
        AdInfo adInfo = AdTemplateHelper.getAdInfo(((BaseCallerContext) rewardPresenter).mAdTemplate);
        com.kwad.components.ad.reward.monitor.RewardMonitor
                .reportPlayableLoadStart(rewardPresenter.mAdTemplate, rewardPresenter.reportParams, StringDecryptKt.decrypt(new byte[]{}, 61), AdInfoHelper.getPlayableUrl(adInfo));
        playable.load();
        playable.setPageStatusListener(new JsPageStatusHandler.StatusListener() {
            @Override
            public final void onPageStatusChanged(JsPageStatusHandler.JsStatusInfo statusInfo) {
                // Only failed status changes are reported. A load time of -1 means no start time
                // was recorded, so no elapsed time can be computed and nothing is sent.
                if (!statusInfo.isSuccess()) {
                    AdInfo adInfo = AdTemplateHelper.getAdInfo(((BaseCallerContext) rewardPresenter).mAdTemplate);
                    long firstLoadTime = rewardPresenter.playable.getLoadTime();
                    if (firstLoadTime == -1) {
                        return;
                    }
                    // The elapsed time is now minus the load start, for example 1800 − 1000 = 800
                    // ms, reported with error type 3.
                    com.kwad.components.ad.reward.monitor.RewardMonitor.reportPlayableError(rewardPresenter.mAdTemplate,
                            rewardPresenter.reportParams,
                            StringDecoder.decode(new byte[]{}, 15),
                            AdInfoHelper.getPlayableUrl(adInfo),
                            System.currentTimeMillis() - firstLoadTime, 3);
                }
            }
        });
        playable.setPageListener(new KsAdWebView.PageEventListener() {
            @Override
            public final void onPageStart() {
            }

            @Override
            public final void onPageFinished() {
                AdInfo adInfo = AdTemplateHelper.getAdInfo(((BaseCallerContext) rewardPresenter).mAdTemplate);
                // As in the status listener, -1 means there is no start time, so no finish timing
                // is reported.
                long firstLoadTime = rewardPresenter.playable.getLoadTime();
                if (firstLoadTime == -1) {
                    return;
                }
                com.kwad.components.ad.reward.monitor.RewardMonitor.reportPlayableLoadFinish(rewardPresenter.reportParams,
                        StringDecoder.decode(new byte[]{}, 31),
                        AdInfoHelper.getPlayableUrl(adInfo),
                        System.currentTimeMillis() - firstLoadTime);
            }

            @Override
            public final void onReceivedHttpError(int errorCode, String description,
                                                  String failingUrl) {
                // HTTP errors are reported with error type 2 and the time elapsed since
                // getLoadTime().
                com.kwad.components.ad.reward.monitor.RewardMonitor.reportPlayableError(rewardPresenter.mAdTemplate,
                        rewardPresenter.reportParams,
                        StringDecoder.decode(new byte[]{}, 156),
                        AdInfoHelper.getPlayableUrl(AdTemplateHelper.getAdInfo(((BaseCallerContext) rewardPresenter).mAdTemplate)),
                        System.currentTimeMillis() - rewardPresenter.playable.getLoadTime(), 2);
            }
        });
        // The listener is registered last, after the controller is initialized and loading.
        RewardPlayableManager.getInstance().addPlayableListener(playableListener);
    }

    /**
     * An explicit source wins over lastSource. Unlike the listener path, this does not pause the
     * video or update the presenter's playable state.
     */
    public final void playWith(@Nullable final PlayableSource playableSource) {
        if (playable != null) {
            if (playableSource != null) {
                playable.show(playableSource);
            } else {
                playable.show(lastSource);
            }
        }
    }

    /**
     * Hides the playable without resuming the video or clearing the presenter's source.
     */
    public final void stopPlayable() {
        if (playable != null) {
            playable.hide();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // playable 默认隐藏
        final KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_playable_webview);
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        if (playable == null) {
            return;
        }
        // The controller is released and hidden first, then the listener is removed, so the
        // manager stops routing requests to it after unbind.
        playable.release();
        playable.hide();
        RewardPlayableManager.getInstance().removePlayableListener(playableListener);
    }
}
