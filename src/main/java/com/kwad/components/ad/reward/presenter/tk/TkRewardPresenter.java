/*
 * Drives a rewarded-video play card rendered in a TK container: a progress listener decides when
 * to open the card dialog, show the container and pause the video. Task outcomes arrive through
 * onTaskResult and are stored in the shared RewardTaskManager singleton. When the page becomes
 * visible again or the dialog is dismissed, those outcomes are turned into PlayState values for
 * the JS handler. onWebClosed hides the card, may grant the reward and close the page, or resumes
 * playback. onBind must run before playback events arrive, and bindJsHandler must run before any
 * state can reach the template.
 */
package com.kwad.components.ad.reward.presenter.tk;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.listener.RewardAdListener;
import com.kwad.components.ad.reward.tachikoma.page.PlayCardDialog;
import com.kwad.components.ad.reward.video.RewardVideoPlayModule;
import com.kwad.components.ad.reward.presenter.overlay.BaseTkPresenter;
import com.kwad.components.ad.reward.presenter.RewardDelayHelper;
import com.kwad.components.core.page.lifecycle.PageLifecycleAdapter;
import com.kwad.components.core.page.lifecycle.PageLifecycleListener;
import com.kwad.components.core.proxy.ProxyPage;
import com.kwad.components.core.task.RewardTaskManager;
import com.kwad.components.core.video.MediaPlayProgressListener;
import com.kwad.components.core.webview.jshandler.JsLandingHandler;
import com.kwad.components.core.webview.jshandler.JsCallback;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.bridge2.MuteHandler;
import com.kwad.components.core.webview.tachikoma.bridge2.EnableHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaEvent;
import com.kwad.components.core.webview.tachikoma.model.TachikomaUpdate;
import com.kwad.components.core.webview.tachikoma.model.PlayState;
import com.kwad.components.core.webview.tachikoma.TkPlayStateHandler;
import com.kwad.components.core.webview.tachikoma.TachikomaJsHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.common.ui.DisplayUtils;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.TkTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.handler.data.TemplateResponse;
import com.kwad.sdk.core.webview.result.JsResultCallback;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.kwad.sdk.utils.AppInstallUtils;
import com.kwad.sdk.utils.DeviceInfo;
import com.kwad.sdk.utils.EnvUtils;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.widget.TouchCoordsView;
import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

public final class TkRewardPresenter extends BaseTkPresenter implements TachikomaJsHandler {

    /**
     * 播放卡片
     */
    private PlayCardDialog mDialog;

    /**
     * jsHandler
     */
    private TkPlayStateHandler mJsHandler;

    /**
     * Task show time converted from seconds to milliseconds in onBind; playback must pass it
     * before the card can appear.
     */
    private long mCountdownMs;

    private AdInfo mAdInfo;

    /**
     * 播放卡片已经显示
     */
    private boolean mEndCardShown;
    /**
     * Set only by showPlayCard and cleared only in onUnbind, so every later onWebClosed may resume
     * the video.
     */
    private boolean mPausedForPlayCard;
    /**
     * True while the page is invisible, so onWebClosed does not resume the video behind another
     * page.
     */
    private boolean mResumeBlocked;

    /**
     * Reports true while the card container is visible, so the caller can hold back its own
     * play-card resume during that time; a missing container never intercepts.
     */
    private AdRewardPresenter.PlayCardResumeInterceptor mPlayCardResumeInterceptor = new AdRewardPresenter.PlayCardResumeInterceptor() {
        @Override
        public final boolean interceptPlayCardResume() {
            if (mTkContainer == null) {
                return false;
            }
            // 0 is View.VISIBLE, so GONE or INVISIBLE return false.
            return mTkContainer.getVisibility() == 0;
        }
    };

    private final PageLifecycleListener mAdStatusListener = new PageLifecycleAdapter() {

        @Override
        public final void onPageVisible(ProxyPage proxy) {
            // Cleared before the handler check so a later onWebClosed can resume even when no JS
            // handler was bound.
            mResumeBlocked = false;
            if (mJsHandler == null) {
                return;
            }
            // 按任务状态回传播放状态
            PlayState playState = new PlayState();
            // A pending result exists only for non-download ads (set in onTaskResult); it is
            // consumed once here, and task type 0 reports success whatever the stored result.
            if (RewardTaskManager.getInstance().hasPendingResult()) {
                RewardTaskManager.getInstance().setPendingResult(false);
                if (AdInfoHelper.getRewardVideoTaskType(mAdInfo) == 0) {
                    playState.state = 1;
                    mJsHandler.notifyPlayState((playState));
                } else if (RewardTaskManager.getInstance().isResultSuccess()) {
                    playState.state = 1;
                    mJsHandler.notifyPlayState(playState);
                } else {
                    playState.state = 0;
                    mJsHandler.notifyPlayState(playState);
                }
            } else if (RewardTaskManager.getInstance().isTaskStateActive() &&
                    AdInfoHelper.getRewardVideoTaskType(mAdInfo) == 1) {

                // State 1 means a download-ad task result arrived before the app was seen as
                // installed.
                if (RewardTaskManager.getInstance().getTaskState() == 1) {
                    String packageName = AdInfoHelper.getAppPackageName(mAdInfo);
                    // Finding the package now installed moves the task to state 2 and reports 2; a
                    // later onTaskResult then advances it to 3.
                    if (AppInstallUtils.isAppInstalled(getContext(), packageName)) {
                        playState.state = 2;
                        RewardTaskManager.getInstance().setTaskState(2);
                        mJsHandler.notifyPlayState(playState);
                    } else {
                        playState.state = 0;
                        mJsHandler.notifyPlayState(playState);
                    }
                } else if (RewardTaskManager.getInstance().getTaskState() == 3) {
                    // State 3 is a completed download task: report success and reset to 0 so it is
                    // reported only once.
                    playState.state = 1;
                    RewardTaskManager.getInstance().setTaskState(0);
                    mJsHandler.notifyPlayState(playState);
                }
            }
        }

        @Override
        public final void onPageInvisible(ProxyPage proxy) {
            super.onPageInvisible(proxy);
            // Leaving the page, for example to a store or landing page, blocks resume until
            // onPageVisible clears it.
            mResumeBlocked = true;
        }
    };

    private final MediaPlayProgressListener mProgressListener = new MediaPlayProgressListener() {
        @Override
        public final void onMediaPlayProgress(final long currentPlayTime, final long totalPlayTime) {
            super.onMediaPlayProgress(currentPlayTime, totalPlayTime);
            // Trace: with mCountdownMs 5000 and a threshold of 3 s (3000 ms), a totalPlayTime of
            // 6000 passes the first test, and a duration of 10000 passes the second because 10000
            // - 6000 = 4000 > 3000.
            final long duration = AdRewardPresenter.getPlayDuration(currentPlayTime, mAdInfo);
            final long thresholdTime = AdInfoHelper.getRewardVideoTaskThresholdTime(mAdInfo) * 1000L;

            if (totalPlayTime > mCountdownMs && (duration - totalPlayTime > thresholdTime)) {
                // The card opens at most once per bind; the checks below do not set the flag, so
                // they are re-run on every progress tick.
                if (mEndCardShown) {
                    return;
                }
                // For task type 1 the card is skipped while the advertised app is installed; other
                // types skip it once the reward has been achieved.
                if (AdInfoHelper.getRewardVideoTaskType(mAdInfo) == 1) {
                    String packageName = AdInfoHelper.getAppPackageName(mAdInfo);
                    if (AppInstallUtils.isAppInstalled(getContext(), packageName)) {
                        return;
                    }
                } else {
                    if (mCallHolder.isRewardAchieved) {
                        return;
                    }
                }

                // Set before showing so that re-entrant progress ticks cannot open the dialog
                // twice.
                mEndCardShown = true;
                mDialog.show(mCallHolder.getActivity(), mCallHolder.mAdResultData,
                        TkRewardPresenter.this);
                showPlayCard();
            }
        }
    };


    private void grantRewardAndClose() {
        // Both branches do the same thing: notify the reward listener, pause, and close. When a
        // play-time delay is needed they are posted to the UI thread 200 ms later instead of
        // running at once.
        boolean needPlayTimeDelay = RewardDelayHelper.needPlayTimeDelay(mCallHolder);
        Logger2.d(GfKj.oooO000(new byte[]{}, 253), GfKj.oooO000(new byte[]{}, 52) + needPlayTimeDelay);
        if (!needPlayTimeDelay) {
            RewardAdListener rewardListener = mCallHolder.mAdRewardListener;
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
            // 暂停
            mCallHolder.mVideoPlayModule.pause();
            // 关闭
            mCallHolder.closePage();
        } else {
            IoUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    RewardAdListener rewardListener = mCallHolder.mAdRewardListener;
                    if (rewardListener != null) {
                        rewardListener.onRewardVerify();
                    }
                    // 暂停
                    mCallHolder.mVideoPlayModule.pause();
                    // 关闭
                    mCallHolder.closePage();
                }
            }, 200L);
        }
    }

    /**
     * Shows the container and pauses playback; the flag set at the end is what lets onWebClosed
     * resume it.
     */
    private void showPlayCard() {
        // 显示播放卡片
        mTkContainer.setVisibility(View.VISIBLE);
        // 暂停
        RewardVideoPlayModule videoPlayModule = mCallHolder.mVideoPlayModule;
        if (videoPlayModule != null) {
            videoPlayModule.pause();
        }
        mPausedForPlayCard = true;
    }

    private TkPlayStateHandler createJsHandler() {
        // Delegates straight to the base handler; it exists so a fresh instance can be registered
        // in bindJsHandler.
        return new TkPlayStateHandler() {
            @Override
            public final void handleJsCall(String tachikomaUrl, @NonNull final JsResultCallback resultData) {
                super.handleJsCall(tachikomaUrl, resultData);
            }
        };
    }

    @Override
    public final void onBind() {
        super.onBind();
        getContext();
        // On unsupported environments nothing is registered, so no card is ever shown for this
        // bind.
        if (!EnvUtils.isSupported()) {
            return;
        }
        mResumeBlocked = false;
        Logger2.d(GfKj.oooO000(new byte[]{}, 114), GfKj.oooO000(new byte[]{}, 3));
        // The dialog is built once per bind and released in onUnbind, so a rebind creates a new
        // one.
        if (mDialog == null) {
            mDialog = new PlayCardDialog(mCallHolder, -1L,
                    getContext(), new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialog) {
                    if (mJsHandler == null) {
                        return;
                    }
                    // Mirrors onPageVisible with one difference: in task state 1 an installed app
                    // sends nothing and the state is not advanced to 2; only a missing app reports
                    // 0.
                    PlayState playState = new PlayState();
                    if (RewardTaskManager.getInstance().hasPendingResult()) {
                        RewardTaskManager.getInstance().setPendingResult(false);
                        if (AdInfoHelper.getRewardVideoTaskType(mAdInfo) == 0) {
                            playState.state = 1;
                            mJsHandler.notifyPlayState((playState));
                        } else if (RewardTaskManager.getInstance().isResultSuccess()) {
                            playState.state = 1;
                            mJsHandler.notifyPlayState(playState);
                        } else {
                            playState.state = 0;
                            mJsHandler.notifyPlayState(playState);
                        }
                    } else if (RewardTaskManager.getInstance().isTaskStateActive() &&
                            AdInfoHelper.getRewardVideoTaskType(mAdInfo) == 1) {

                        if (RewardTaskManager.getInstance().getTaskState() == 1) {
                            String packageName = AdInfoHelper.getAppPackageName(mAdInfo);
                            if (!AppInstallUtils.isAppInstalled(getContext(), packageName)) {
                                playState.state = 0;
                                mJsHandler.notifyPlayState(playState);
                            }
                        } else if (RewardTaskManager.getInstance().getTaskState() == 3) {
                            playState.state = 1;
                            RewardTaskManager.getInstance().setTaskState(0);
                            mJsHandler.notifyPlayState(playState);
                        }


                    }

                }
            });
        }
        // mAdInfo must be set here before the progress listener or any task callback reads it.
        mAdInfo = AdInfoHelper2.getAdInfo(((BaseCallerContext) mCallHolder).mAdTemplate);
        // Seconds to milliseconds, for example a show time of 5 gives 5000.
        mCountdownMs = AdInfoHelper.getRewardVideoTaskShowTime(mAdInfo) * 1000L;
        if (mCallHolder.mVideoPlayModule != null) {
            mCallHolder.mVideoPlayModule.addMediaPlayListener(mProgressListener);
        }
        // Registered last so that every field the listeners read is already set.
        mCallHolder.addPlayCardResumeInterceptor(mPlayCardResumeInterceptor);
        mCallHolder.mPageLifecycleListeners.add(mAdStatusListener);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        if (mCallHolder.mVideoPlayModule != null) {
            mCallHolder.mVideoPlayModule.removeMediaPlayListener(mProgressListener);
        }
        mCallHolder.removePlayCardResumeInterceptor(mPlayCardResumeInterceptor);
        mCallHolder.mPageLifecycleListeners.remove(mAdStatusListener);
        if (mDialog != null) {
            mDialog.release();
            mDialog = null;
        }
        mTkContainer.setVisibility(View.GONE);
        // Clears the shared singleton state so task progress from this ad does not carry over to
        // the next bind.
        RewardTaskManager.getInstance().clear();
        mEndCardShown = false;
        mPausedForPlayCard = false;
        mResumeBlocked = false;
    }

    @Override
    public final String getTKReaderScene() {
        return oooO000.oooO000(new byte[]{}, 195);
    }

    @Override
    public final String getTkTemplateId() {
        // The template id is read from the caller's ad template on each call, not cached.
        return TkTemplateHelper.getTemplateId(((BaseCallerContext) mCallHolder).mAdTemplate);
    }

    @Override
    public final TouchCoordsView getTouchCoordsView() {
        return mCallHolder.mRootContainer;
    }

    @Override
    public final void onDestroy() {}

    @Override
    public final void onRenderFailed(final TKRenderFailReason failReason) {
        Logger2.d(GfKj.oooO000(new byte[]{}, 97), oooO000.oooO000(new byte[]{}, 38));
        // A failed render only hides the container; playback state and flags are left as they
        // were.
        mTkContainer.setVisibility(View.GONE);
    }

    @Override
    public final int getTaskViewId() {
        return R.id.ksad_js_task;
    }

    @Override
    public final void bindJsHandler(ComponentRegistry components,
                                    final JsBindings impl) {
        // Each bind replaces mJsHandler; before the first call, the dismiss and page-visible paths
        // return without notifying.
        mJsHandler = createJsHandler();
        components.registerJsHandler(mJsHandler);
    }

    @Override
    public final void onJsEventO(final MuteHandler muteHandler) {

    }

    @Override
    public final void onJsEventP(final EnableHandler enableHandler) {

    }

    @Override
    public final void onJsEventAz(final JsCallback callback) {

    }

    @Override
    public final void onJsEventN(final TachikomaEvent event) {

    }

    @Override
    public final void onJsEventU(final TachikomaUpdate event) {

    }

    @Override
    public final void onTemplateLoaded(final AdTemplate adTemplate) {

    }

    @Override
    public final void onTaskResult(@Nullable final TemplateResponse templateResponse) {
        // The listener is told about every response, including a null one, before any filtering.
        mCallHolder.mAdRewardListener.onTaskResponse();
        if (templateResponse == null) {
            return;
        }
        Logger2.d(GfKj.oooO000(new byte[]{}, 137), GfKj.oooO000(new byte[]{}, 163) + templateResponse.errorCode);
        if (!AdInfoHelper.hasRewardVideoTask(mAdInfo)) {
            return;
        }
        // 处理任务
        RewardTaskManager.getInstance().setResultCode(templateResponse.errorCode);
        // -1 cancels the task: any pending result is dropped and the state returns to 0.
        if (templateResponse.errorCode == -1) {
            RewardTaskManager.getInstance().setPendingResult(false);
            RewardTaskManager.getInstance().setTaskState(0);
            return;
        }
        // Download ads step through task states: the first result sets 1, and only a result
        // arriving after state 2 (app found installed) sets 3, which is the completed state.
        if (AdInfoHelper.isDownloadAd(mAdInfo)) {
            if (RewardTaskManager.getInstance().getTaskState() != 2) {
                RewardTaskManager.getInstance().setTaskState(1);
                return;
            }
            RewardTaskManager.getInstance().setTaskState(3);
        } else {
            // Non-download ads store a one-shot pending result that the next dismiss or
            // page-visible call consumes.
            RewardTaskManager.getInstance().setPendingResult(true);
        }

    }

    @Override
    public final void fillScreenSize(final JsLandingHandler.SizeInfo size) {
        final float density = DisplayUtils.getDensity(getContext());
        // Converts pixels to density-independent units, rounded to the nearest value, for example
        // 1080 px at density 2.75 gives 392.7 + 0.5 = 393.2, so 393.
        size.width = (int) (DeviceInfo.getScreenWidth(getContext()) / density + 0.5f);
        size.height = (int) (DeviceInfo.getScreenHeight(getContext()) / density + 0.5f);
    }

    @Override
    public final void onWebClosed(final WebCloseStatus status) {
        // A null status counts as no interaction.
        mCallHolder.mInteractSuccess = status != null && status.interactSuccess;
        int rewardType = RewardTaskManager.getInstance().getRewardType();
        boolean closed = false;
        if (mCallHolder.mVideoPlayModule != null) {
            if (mCallHolder.mInteractSuccess) {
                mCallHolder.mVideoPlayModule.onInteractSuccess();
                // Only reward type 1 grants and closes on a successful interaction; `closed` then
                // stops the resume below.
                if (rewardType == 1) {
                    grantRewardAndClose();
                    closed = true;
                }
            }
            // Resumes only if the card paused the video, the page is visible, and the page is not
            // closing.
            if (mPausedForPlayCard && !mResumeBlocked && !closed) {
                mCallHolder.mVideoPlayModule.resume();
            }
        }
        // The container is hidden in every case, including when there is no video module, which
        // also stops the resume interceptor from holding back play-card resume.
        mTkContainer.setVisibility(View.GONE);
    }
}
