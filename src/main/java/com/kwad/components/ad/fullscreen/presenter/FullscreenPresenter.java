/*
 * Builds the child presenters for a fullscreen video ad page and links them to the reward host.
 * The constructor picks one render mode from the ad info: live, image template, TK fullscreen
 * template, or a default set of native presenters. It records that choice on the host through
 * setRenderResult. In each template mode a shared load listener is registered, and some load
 * failures make it fall back to the default presenters. The class also relays play-end page events
 * to the host, and offers back presses to the end card, dialog and live presenters.
 */
package com.kwad.components.ad.fullscreen.presenter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.FullscreenPage;
import com.kwad.components.ad.fullscreen.presenter.card.TemplateCardPresenter;
import com.kwad.components.ad.fullscreen.template.FullscreenTkPresenter;
import com.kwad.components.ad.fullscreen.template.ImagePresenter;
import com.kwad.components.ad.fullscreen.template.LivePresenter;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.CommonInitPresenter;
import com.kwad.components.ad.reward.presenter.EndCardPresenter;
import com.kwad.components.ad.reward.presenter.InteractionViewPresenter;
import com.kwad.components.ad.reward.presenter.LifecyclePresenter;
import com.kwad.components.ad.reward.presenter.PlayControlPresenter;
import com.kwad.components.ad.reward.presenter.PlayStatePresenter;
import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.ad.reward.presenter.RewardTipsPresenter;
import com.kwad.components.ad.reward.presenter.RewardViewPresenter;
import com.kwad.components.ad.reward.presenter.VideoPlayPresenter;
import com.kwad.components.ad.reward.presenter.dialog.DialogPresenter;
import com.kwad.components.ad.reward.presenter.overlay.BaseImagePresenter;
import com.kwad.components.ad.reward.presenter.overlay.BaseLivePresenter;
import com.kwad.components.ad.reward.presenter.overlay.TopFloorPresenter;
import com.kwad.components.core.confirm.dialog.DialogStateListener;
import com.kwad.components.core.confirm.dialog.DialogStateManager;
import com.kwad.components.core.host.HostViewHolder;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.listener.TkLoadListener;
import com.kwad.components.core.webview.tachikoma.registry.TkListenerRegistry;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdMatrixInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdPlayableHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.OrientationUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

/**
 * presenterAdded makes sure CommonInitPresenter is added at most once, whichever path asks for it
 * first.
 */
public final class FullscreenPresenter extends RewardBasePresenter implements PlayEndPageListener, DialogStateListener {
    private HostViewHolder hostViewHolder;
    private FullscreenPage fullscreenPage;
    private ViewGroup rootContainer;
    private BaseLivePresenter livePresenter;
    /**
     * Set only when dialogs are enabled for the ad and the screen is portrait; otherwise it stays
     * null and onBackPressed skips it.
     */
    @Nullable
    private DialogPresenter dialogPresenter;
    private FrameLayout playLayout;

    /**
     * Created only in addDefaultPresenters, so in live, image and TK modes it stays null unless a
     * load failure falls back to the default set.
     */
    @Nullable
    private EndCardPresenter endCardPresenter;

    /**
     * Created lazily by getTkListener and kept so the same instance can be removed later; on the
     * plain default path it is still null when removeListener receives it.
     */
    private TkLoadListener tkListener;
    /**
     * Set after the first CommonInitPresenter is added, so later calls from the deferred,
     * pre-presenter or fallback paths do nothing.
     */
    private boolean presenterAdded = false;
    private BaseImagePresenter imagePresenter;

    public FullscreenPresenter(HostViewHolder hostViewHolder, ViewGroup rootContainer,
                               FullscreenPage fullscreenPage, AdRewardPresenter adRewardPresenter) {
        this.hostViewHolder = hostViewHolder;
        this.fullscreenPage = fullscreenPage;
        this.rootContainer = rootContainer;
        this.rewardHost = adRewardPresenter;

        // Child presenters are added here in the constructor, so they exist before onCreate can
        // run on this instance.
        selectRenderMode();
    }

    /**
     * Checks live first, then image template, then whether a TK template can render, so an ad
     * matching several takes the earliest branch. For example, a live ad that is also an image ad
     * gets LIVE_TK and only the live presenter. With no page, nothing is added at all.
     */
    private void selectRenderMode() {
        if (fullscreenPage == null) {
            return;
        }
        // Runs before any mode-specific child, so CommonInitPresenter (unless deferred) and the
        // dialog presenter come first.
        addPrePresenters();

        AdInfo adInfo = fullscreenPage.getAdInfo();
        boolean isLive = AdInfoHelper.isLiveAd(adInfo);
        boolean isTkImage = AdMatrixInfoHelper.isTkImageAd(adInfo);
        if (isLive) {
            rewardHost.setRenderResult(RewardRenderResult.LIVE_TK);
            // Registered in each template branch so a later load failure can switch the page to
            // the default presenters.
            TkListenerRegistry.getInstance().addListener(getTkListener());
            addLivePresenter();
        } else if (isTkImage) {
            TkListenerRegistry.getInstance().addListener(getTkListener());
            rewardHost.setRenderResult(RewardRenderResult.TK_IMAGE);
            addImagePresenter();
        } else if (canRenderTk(this.rewardHost)) {
            rewardHost.setRenderResult(RewardRenderResult.FULLSCREEN_TK);
            addFullscreenTkPresenter();
            TkListenerRegistry.getInstance().addListener(getTkListener());
        } else {
            rewardHost.setRenderResult(RewardRenderResult.DEFAULT);
            addDefaultPresenters();
        }
    }

    private void addDefaultPresenters() {
        // Detaches the template listener before adding the native presenters; on the plain default
        // path tkListener is still null here.
        TkListenerRegistry.getInstance().removeListener(tkListener);
        DialogStateManager.getInstance().addListener(this);
        AdTemplate adTemplate = fullscreenPage.getAdTemplate();
        AdInfo adInfo = fullscreenPage.getAdInfo();

        // The bottom action bar counts only in non-portrait orientation; when it cannot show,
        // ActionBarPresenter is added below instead.
        boolean canShowBottomActionBar = fullscreenPage.canShowBottomActionBar() && !OrientationUtils.isOrientationPortrait();

        // With a deferred common presenter, addPrePresenters skipped it, so it is added here, just
        // ahead of the video presenter.
        if (fullscreenPage.deferCommonPresenter) {
            addOncePresenter(this);
        }
        // Presenters are added in this fixed order, and each optional one depends on an ad flag:
        // tips, top floor, template card, playable or interaction.
        addPresenter(new VideoPlayPresenter(), true);
        if (AdInfoHelper.isTipsEnabled(adInfo)) {
            addPresenter(new RewardTipsPresenter(), true);
        }
        addPresenter(new PlayControlPresenter(), true);
        addPresenter(new com.kwad.components.ad.reward.presenter.platdetail.PlatDetailPresenter(), true);

        if (AdMatrixInfoHelper.isTopFloorEnabled(adInfo)) {
            addPresenter(new TopFloorPresenter(), true);
        }
        if (!canShowBottomActionBar) {
            addPresenter(new com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarPresenter(), true);
        }
        addPresenter(new com.kwad.components.ad.reward.presenter.progress.ProgressPresenter(), true);

        if (AdMatrixInfoHelper.isTemplateCardEnabled(adTemplate)) {
            // show template card
            addPresenter(new TemplateCardPresenter(), true);
        }
        if (AdPlayableHelper.isPlayable(adInfo)) {
            addPresenter(new com.kwad.components.ad.reward.presenter.platdetail.PlayablePresenter(), true);
        }
        addPresenter(new PlayStatePresenter(), true);

        // The four interaction presenters are added as one group, from start to end.
        if (AdInfoHelper.hasRewardVideoInteract(adInfo)) {
            addPresenter(new com.kwad.components.ad.reward.presenter.interaction.InteractionStartPresenter(), true);
            addPresenter(new com.kwad.components.ad.reward.presenter.interaction.InteractionPresenter(), true);
            addPresenter(new InteractionViewPresenter(), true);
            addPresenter(new com.kwad.components.ad.reward.presenter.interaction.InteractionEndPresenter(), true);
        }
        // Kept in a field so onBackPressed can offer the back key to the end card first.
        endCardPresenter = new EndCardPresenter(adTemplate, false, false);
        addPresenter(endCardPresenter, true);
        addPresenter(new FullscreenTopBarPresenter(), true);
        addPresenter(new FullscreenPlayEndPresenter(), true);

        addPresenter(new com.kwad.components.ad.reward.presenter.web.WebCardPresenter(adTemplate, false), true);
        addPresenter(new RewardViewPresenter(adInfo, rootContainer), true);
        addPresenter(new LifecyclePresenter(), true);
    }

    private void addLivePresenter() {
        // Stored in livePresenter so onBackPressed can later offer it the back key.
        livePresenter = new LivePresenter();
        attachPresenter(livePresenter);
    }

    private void addImagePresenter() {
        imagePresenter = new ImagePresenter();
        attachPresenter(imagePresenter);
    }

    private void addFullscreenTkPresenter() {
        addPresenter(new FullscreenTkPresenter(), true);
    }

    private void addPrePresenters() {
        AdInfo adInfo = fullscreenPage.getAdInfo();
        // When the page defers common init, this is skipped and addDefaultPresenters adds it
        // instead.
        if (!fullscreenPage.deferCommonPresenter) {
            addOncePresenter(this);
        }
        // Requires both the dialog flag and portrait orientation; in landscape no dialog presenter
        // exists.
        if (AdMatrixInfoHelper.isDialogEnabled(adInfo) && OrientationUtils.isOrientationPortrait()) {
            this.dialogPresenter = new DialogPresenter();
            addPresenter(this.dialogPresenter, true);
        }
    }

    /**
     * Creates one listener on first use and returns that same instance afterwards, so all three
     * template branches and both removals share it.
     */
    private TkLoadListener getTkListener() {
        if (tkListener == null) {
            tkListener = new TkLoadListener() {
                @Override
                public void onTkLoadFailed(String identity) {
                    // For the first two identities, the play layout is prepared before the default
                    // presenters are added, and the render result set earlier is kept. The third
                    // identity skips layout setup but resets the result to DEFAULT. Any other
                    // identity is ignored, so the template render stays.
                    if (StringDecryptKt.decrypt2(new byte[]{}, 97).equals(identity)
                            || StringDecoder.decode(new byte[]{}, 18).equals(identity)) {
                        // Does nothing if addPrePresenters already added CommonInitPresenter.
                        addOncePresenter(FullscreenPresenter.this);
                        AdRewardPresenter.preparePlayLayout(getContext(), rewardHost, getPlayLayout());
                        addDefaultPresenters();
                    } else if (StringDecoder.decode(new byte[]{}, 191).equals(identity)) {
                        addOncePresenter(FullscreenPresenter.this);
                        rewardHost.setRenderResult(RewardRenderResult.DEFAULT);
                        addDefaultPresenters();
                    }
                }

                @Override
                public void onTkLoadSuccess(String str, long loadCost, long renderCost, long totalCost) {
                    // Only marks success on the host; the load, render and total cost values are
                    // not used here.
                    rewardHost.tkLoaded = true;
                }

            };
        }

        return tkListener;
    }

    private FrameLayout getPlayLayout() {
        // Looks the view up once and caches it; onCreate also assigns it from the same id.
        if (this.playLayout == null) {
            playLayout = (FrameLayout) rootContainer.findViewById(R.id.ksad_reward_play_layout);
        }
        return playLayout;
    }

    /**
     * Returns true only when the SDK is available, the ad is not playable and the matrix template
     * has renderType 1. If the SDK is unavailable it reports SWITCH_CLOSE. A missing template or
     * any other renderType reports TK_FILE_LOAD_ERROR. A playable ad returns false without a
     * report.
     */
    private static boolean canRenderTk(AdRewardPresenter adRewardPresenter) {
        final AdTemplate adTemplate = adRewardPresenter.mAdTemplate;
        if (!SdkConfigAccessor.isSdkAvailable()) {
            RewardMonitor.reportTkRenderFail(adTemplate, TKRenderFailReason.SWITCH_CLOSE);
            return false;
        }

        final AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        if (AdPlayableHelper.isPlayable(adInfo)) {
            return false;
        }

        AdMatrixInfo.BaseMatrixTemplate matrixTemplate = AdMatrixInfoHelper.getMatrixTemplate(adTemplate);
        if (matrixTemplate != null && matrixTemplate.renderType == 1) {
            return true;
        }

        RewardMonitor.reportTkRenderFail(adTemplate, TKRenderFailReason.TK_FILE_LOAD_ERROR);
        return false;
    }

    /**
     * Adds to the presenter passed in; every caller here passes this instance.
     */
    private void addOncePresenter(FullscreenPresenter fullscreenPresenter) {
        if (presenterAdded) {
            return;
        }
        fullscreenPresenter.addPresenter(new CommonInitPresenter(rewardHost), true);
        presenterAdded = true;
    }

    private int comparePriority(PlayEndPageListener playEndPageListener) {
        // Positive when this listener ranks above the other. With getPriority returning 0, a
        // listener of priority 3 gives -3.
        return getPriority() - playEndPageListener.getPriority();
    }

    @Override
    public int getPriority() {
        return 0;
    }


    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException if o is not a PlayEndPageListener.
        return comparePriority((PlayEndPageListener) o);
    }

    @Override
    public void show() {
        // The host is notified before the showing flag is set; dismiss reverses this and clears
        // the flag before notifying.
        rewardHost.onPlayEndPageShow();
        rewardHost.setPlayEndPageShowing(true);
    }

    @Override
    public void onPlayEndPageReady() {
        rewardHost.setPlayEndPageReady(true);
    }

    @Override
    public void dismiss() {
        rewardHost.setPlayEndPageShowing(false);
        rewardHost.onPlayEndPageDismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills playLayout from the root container, so a later fallback can pass the inflated view
        // to preparePlayLayout.
        playLayout = (FrameLayout) rootContainer.findViewById(R.id.ksad_reward_play_layout);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Undoes the registrations made in onPresenterBind, addDefaultPresenters and the template
        // branches.
        rewardHost.removePlayEndPageListener(this);
        DialogStateManager.getInstance().removeListener(this);
        TkListenerRegistry.getInstance().removeListener(tkListener);
    }

    @Override
    public void onPresenterBind() {
        super.onPresenterBind();
        // Registered at bind time so the host can deliver play-end events to show,
        // onPlayEndPageReady and dismiss.
        rewardHost.addPlayEndPageListener(this);
    }

    public boolean onBackPressed() {
        // Stops at the first child that consumes the press, checking the end card, then the
        // dialog, then the live presenter. Returning false leaves the back press to the caller.
        if (endCardPresenter != null && endCardPresenter.onBackPressed()) {
            return true;
        }
        if (dialogPresenter != null && dialogPresenter.handleBackPress() == BackPressHandleResult.HANDLED) {
            return true;
        }

        if (livePresenter != null && livePresenter.handleBackPress() == BackPressHandleResult.HANDLED) {
            return true;
        }
        return false;
    }
}
