/*
 * Presenter that shows a Tachikoma card in a full-screen ad inside the ksad_js_full_card frame.
 * onCreate looks up the frame, onBind registers a listener with the shared PlayableStateManager,
 * and onUnbind removes it again. The listener's callbacks need onCreate to have run first, or they
 * would hit a null container. A render failure hides the frame and clears
 * callerContext.tkCardAvailable, which onBind had set to true.
 */
package com.kwad.components.ad.fullscreen.template;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.PlayableStateManager;
import com.kwad.components.ad.reward.listener.PlayableExtra;
import com.kwad.components.ad.reward.listener.PlayableStateListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.TkTemplateHelper;

import app.util.crypto.StringDecryptKt;

public final class FullscreenTkPresenter extends com.kwad.components.ad.reward.presenter.overlay.BaseTkPresenter {

    private FrameLayout tkContainer;

    /**
     * Card show and hide events toggle the frame between VISIBLE and INVISIBLE. INVISIBLE keeps
     * the frame's layout space, unlike the GONE used after a render failure.
     */
    private PlayableStateListener playStateListener = new PlayableStateListener() {
        @Override
        public final void onCardShow() {
            FullscreenTkPresenter.getContainer(FullscreenTkPresenter.this).setVisibility(View.VISIBLE);
        }

        @Override
        public final void onCardHide() {
            FullscreenTkPresenter.getContainer(FullscreenTkPresenter.this).setVisibility(View.INVISIBLE);
        }

        @Override
        public final void onPlayableEvent(PlayableSource playableSource, @Nullable PlayableExtra extra) {
            //no need
        }
    };

    /**
     * Static accessor through which the anonymous listener reads tkContainer.
     */
    public static FrameLayout getContainer(FullscreenTkPresenter presenter) {
        return presenter.tkContainer;
    }

    @Override
    public final FrameLayout getTKContainer() {
        return tkContainer;
    }

    @Override
    public final String getTKReaderScene() {
        return StringDecryptKt.decrypt(new byte[]{}, 134);
    }

    @Override
    public final String getTkTemplateId() {
        return TkTemplateHelper.getTemplateId(((com.kwad.sdk.mvp.BaseCallerContext) callerContext).mAdTemplate);
    }

    @Override
    public final void onBind() {
        super.onBind();
        callerContext.tkCardAvailable = true;
        PlayableStateManager.getInstance().addListener(playStateListener);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        tkContainer = (FrameLayout) findViewById(R.id.ksad_js_full_card);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        PlayableStateManager.getInstance().removeListener(playStateListener);
    }

    /**
     * Reports the failure to RewardMonitor, hides the frame and marks the card unavailable. The
     * flag set in onBind then no longer claims a usable card.
     */
    @Override
    public final void onRenderFailed(final TKRenderFailReason tkRenderFailReason) {
        super.onRenderFailed(tkRenderFailReason);
        RewardMonitor.reportTkRenderFail(mAdTemplate, tkRenderFailReason);
        tkContainer.setVisibility(8);
        callerContext.tkCardAvailable = false;
    }

}
