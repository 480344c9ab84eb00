// Stand-in for the ad SDK's reward page caller context: the state that the reward page's presenters share.
package com.kwad.components.ad.reward;

import android.content.Context;

import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.ad.reward.task.composite.CompositeRewardTask;
import com.kwad.components.ad.reward.task2.RewardTaskGroup;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.components.core.video.MediaPlayProgressListener;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRewardPresenter extends com.kwad.sdk.mvp.a {
    public Context mContext;
    public AdResultData mAdResultData;
    public AdBaseFrameLayout mRootContainer;
    public JSONObject mReportExtData;
    public JSONObject reportParams;
    public int mScreenOrientation;
    public ApkDownloadHelper mApkDownloadHelper;
    public PlayableController playable;
    public RewardActionBarControl actionBarControl;
    public RewardTaskGroup rewardTaskGroup;
    public CompositeRewardTask compositeRewardTask;
    public AdClickHandler adClickHandler;
    public com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener rewardVerifyListener;
    public com.kwad.components.ad.reward.listener.RewardAdListener mAdRewardListener;
    public com.kwad.components.ad.reward.video.RewardVideoPlayModule mVideoPlayModule;
    public final List<com.kwad.components.core.page.lifecycle.PageLifecycleListener> mPageLifecycleListeners =
            new CopyOnWriteArrayList<>();
    public boolean mInteractSuccess;
    public boolean tkLoaded;
    public boolean playEndPageShowing;
    public boolean playEndPageReady;
    private RewardRenderResult renderResult = RewardRenderResult.DEFAULT;
    public final VideoController videoController = new VideoController();
    public final PlayInfo playInfo = new PlayInfo();
    public final PlayModule playModule = new PlayModule();
    public int fraudStatus;
    public int fraudCode;
    public boolean keepRewardStatus;
    public boolean isPlayEnded;
    public boolean isEndCardShown;
    public boolean isRewardAchieved;
    public boolean rewardCountdownEnabled;
    public boolean tkCardAvailable;
    public boolean playableShowing;
    public boolean jsActionBarEnabled;
    public long showDelay;
    private PlayableSource playableSource;
    private final List<PlayEndPageListener> playEndPageListeners = new CopyOnWriteArrayList<>();
    private final List<PlayCardResumeInterceptor> playCardResumeInterceptors = new CopyOnWriteArrayList<>();

    /** Told when the page's ad is clicked. */
    public interface AdClickHandler {
        void onAdClick();
    }

    /** Says whether the play card may not resume now. */
    public interface PlayCardResumeInterceptor {
        boolean interceptPlayCardResume();
    }

    /** The page's play module: told when a template page shows over the video. */
    public static class PlayModule {
        public boolean pageShown;

        public void notifyPageShown() {
            pageShown = true;
        }
    }

    /** How long the ad's video has played. */
    public static class PlayInfo {
        public long playDuration;

        public long getPlayDuration() {
            return playDuration;
        }
    }

    /** The page's video: its player (none in this build), how long it has played and who hears its progress. */
    public static class VideoController {
        public long playDuration;
        private final List<MediaPlayProgressListener> progressListeners = new CopyOnWriteArrayList<>();

        public void addListener(MediaPlayProgressListener listener) {
            progressListeners.add(listener);
        }

        public void removeListener(MediaPlayProgressListener listener) {
            progressListeners.remove(listener);
        }

        public long getPlayDuration() {
            return playDuration;
        }

        public boolean hasPlayer() {
            return false;
        }

        public Player getPlayer() {
            return null;
        }

        public interface Player {
            void pause();

            void resume();
        }
    }

    public boolean shouldKeepRewardStatus() {
        return keepRewardStatus;
    }

    /** Moves the page on to the end player (the page itself is the SDK's and not in this build). */
    public void skipToEndPlayer(String source) {
        isPlayEnded = true;
    }

    /** Hands a click of the page's ad on to the page. */
    public void handleAdClick(int clickType, Context context, int itemId, int scene) {
        if (adClickHandler != null) {
            adClickHandler.onAdClick();
        }
    }

    public void handleAdClick(int clickType, Context context, int itemId, int scene, long duration,
                              boolean fromPlayable, AdLogBuilder logBuilder) {
        handleAdClick(clickType, context, itemId, scene);
    }

    /** Tells the page of an event of its presenters (the page's event log is the SDK's and not in this build). */
    public void notifyEvent(String event) {
        com.kwad.sdk.core.log.Logger2.d("AdRewardPresenter", "event " + event);
    }

    /** Whether the page's action bar is the web (JS) one. */
    public boolean usesJsActionBar() {
        return jsActionBarEnabled;
    }

    /** The reward icons show until the reward is achieved. */
    public boolean shouldShowRewardIcons() {
        return !isRewardAchieved;
    }

    public void setPlayableShowing(boolean showing) {
        playableShowing = showing;
    }

    public PlayableSource getPlayableSource() {
        return playableSource;
    }

    public void setPlayableSource(PlayableSource source) {
        playableSource = source;
    }

    public void addPlayEndPageListener(PlayEndPageListener listener) {
        playEndPageListeners.add(listener);
    }

    public void removePlayEndPageListener(PlayEndPageListener listener) {
        playEndPageListeners.remove(listener);
    }

    /** The end page shows: the end card is up and the listeners are told. */
    public void onPlayEndPageShow() {
        isEndCardShown = true;
        for (PlayEndPageListener listener : playEndPageListeners) {
            listener.onPlayEndPageShow();
        }
    }

    public void onPlayEndPageDismiss() {
        isEndCardShown = false;
    }

    public void setPlayEndPageShowing(boolean showing) {
        playEndPageShowing = showing;
    }

    public void setPlayEndPageReady(boolean ready) {
        playEndPageReady = ready;
    }

    public RewardRenderResult getRenderResult() {
        return renderResult;
    }

    public void setRenderResult(RewardRenderResult renderResult) {
        this.renderResult = renderResult;
    }

    /** Shows the page's play layout, where the native page plays the video. */
    public static void preparePlayLayout(Context context, AdRewardPresenter rewardHost, android.widget.FrameLayout playLayout) {
        if (playLayout != null) {
            playLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void addPlayCardResumeInterceptor(PlayCardResumeInterceptor interceptor) {
        playCardResumeInterceptors.add(interceptor);
    }

    public void removePlayCardResumeInterceptor(PlayCardResumeInterceptor interceptor) {
        playCardResumeInterceptors.remove(interceptor);
    }

    /** The page's activity, from its context. */
    public android.app.Activity getActivity() {
        Context context = mContext;
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Closes the page's activity. */
    public void closePage() {
        android.app.Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** The ad's template asks for a deep task (the SDK's switches are not served here, so none does). */
    public static boolean isDeepTaskEnabled(AdTemplate adTemplate) {
        return false;
    }

    public static boolean isBlockedByTemplate(AdTemplate adTemplate) {
        return false;
    }

    public static boolean isAdLocked(AdTemplate adTemplate) {
        return false;
    }

    public static boolean isRewardAdEnabled(AdTemplate adTemplate) {
        return false;
    }

    public static boolean isRewardAdAvailable(AdTemplate adTemplate) {
        return false;
    }

    public static boolean isApkInfoCardEnabled(AdTemplate adTemplate) {
        return false;
    }

    /** The played time counted for the reward. */
    public static long getPlayDuration(long currentPlayTime, AdInfo adInfo) {
        return Math.max(0, currentPlayTime);
    }
}
