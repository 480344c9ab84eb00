/*
 * Shows a tappable tips pendant on the reward video page that opens the playable ad when clicked.
 * onCreate reads the tips settings from RewardConfig. onBind inflates or finds the tips view and
 * keeps it above the action bar: it uses a fixed height for a JS action bar, or else waits for the
 * action bar control's onShowActionBar callback. It also registers a listener that hides the tips
 * when the end page appears. showTips reveals the pendant, logs its impression once and, for
 * automatic shows, runs an enter animation two seconds later. A click hides the pendant, asks
 * RewardPlayableManager to show the playable, and logs the click.
 */
package com.kwad.components.ad.reward.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.PlayEndPageListenerAdapter;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ShowActionBarListener;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.widget.ValueAnimatorCompat;
import com.xfm.og.StringDecoder;

import java.lang.ref.WeakReference;

import app.util.crypto.StringDecryptKt;

public final class PlayablePreTipsPresenter extends RewardBasePresenter implements
        View.OnClickListener, ShowActionBarListener {
    /**
     * Length in milliseconds of the whole enter animation set; setDuration on the set applies it
     * to every child animator.
     */
    private static long animDuration = 300L;
    private RewardRootPresenter rootPresenter;
    private float tipsOffset;
    private boolean autoShowTips;
    private ViewGroup tipsView;
    private ImageView iconView;
    private TextView textView;
    /**
     * Guards reportShow so the impression is logged at most once per presenter instance, even if
     * the tips are hidden and shown again.
     */
    private boolean reported = false;
    /**
     * Weak so this presenter never keeps the action bar view alive; set by onShowActionBar and
     * read by showTips and adjustBottomMargin.
     */
    private WeakReference<View> actionBarViewRef;

    /**
     * When the play end page appears, the pendant is hidden through hide().
     */
    private PlayEndPageListener playEndPageListener = new PlayEndPageListenerAdapter() {
        @Override
        public final void onPlayEndPageShow() {
            hide();
        }
    };

    public PlayablePreTipsPresenter(RewardRootPresenter rootPresenter) {
        this.rootPresenter = rootPresenter;
    }

    /**
     * Static accessor used by the delayed runnable in showTips, so each automatic show builds a
     * fresh animator.
     */
    public static Animator getEnterAnimator(PlayablePreTipsPresenter presenter) {
        return presenter.buildEnterAnimator();
    }

    // Reports the tips impression only once
    private synchronized void reportShow() {
        // The method is synchronized, so two calls cannot both see the flag unset and log twice.
        if (reported) {
            return;
        }
        // Element type 192 is shared with the click report in onClick; the timestamp is the
        // video's current play duration.
        AdLogReporter.reportAdShow(((com.kwad.sdk.mvp.BaseCallerContext) rewardPresenter).mAdTemplate, null,
                new AdLogBuilder().withElementType(192).withTimestamp(
                        rewardPresenter.videoController.getPlayDuration()));
        reported = true;
    }

    // Slides the tips in, tints the icon background and fades the text in
    private Animator buildEnterAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The tips view moves from its current translation to this dimension value.
        float transaltionDis = getContext().getResources()
                .getDimension(R.dimen.ksad_reward_playable_pre_tips_transx);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(tipsView,
                StringDecoder.decode(new byte[]{}, 171), transaltionDis);
        // The color animator is created only when the icon background is a ColorDrawable; initView
        // gives the icon a plain color background, which Android stores as a ColorDrawable.
        ValueAnimator bgAnimator = null;
        Drawable background = iconView.getBackground();
        if (background instanceof ColorDrawable) {
            ColorDrawable bg = (ColorDrawable) background;
            // Interpolates in ARGB space from the icon background color to the main reward color,
            // and writes each frame's value back into the icon's drawable.
            bgAnimator = ValueAnimatorCompat
                    .ofArgb(getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg),
                            getContext().getResources().getColor(R.color.ksad_reward_main_color));
            bgAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animator) {
                    int color = (int) animator.getAnimatedValue();
                    bg.setColor(color);
                }
            });
        }
        // The text fades in from fully transparent (0) to opaque (1) while the pendant slides.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(textView,
                StringDecryptKt.decrypt(new byte[]{}, 141), 0, 1);
        animatorSet.playTogether(translateAnim, bgAnimator, alphaAnim);
        animatorSet.setDuration(animDuration);
        return animatorSet;
    }

    /**
     * Needs tipsView to be set already; it caches the icon and text views and makes the whole
     * pendant root clickable.
     */
    private void initView() {
        if (tipsView == null) {
            return;
        }
        iconView = (ImageView) tipsView.findViewById(R.id.ksad_playabel_pre_tips_icon);
        iconView.setBackgroundColor(
                getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg)
        );
        textView = (TextView) tipsView.findViewById(R.id.ksad_playabel_pre_tips_text);
        tipsView.setOnClickListener(this);
    }

    public final void showTips(boolean isAutoShow) {
        if (tipsView == null) {
            return;
        }
        // An already visible pendant makes the call a no-op, so the report, margin update and
        // animation run only on a hidden-to-visible change.
        if (tipsView.getVisibility() == View.VISIBLE) {
            return;
        }
        reportShow();
        // Re-applies the margin from the action bar's current layout params, because they may have
        // changed since the last onShowActionBar.
        if (actionBarViewRef != null && actionBarViewRef.get() != null) {
            adjustBottomMargin(actionBarViewRef.get().getLayoutParams());
        }
        tipsView.setVisibility(View.VISIBLE);
        // Only automatic shows animate, after a 2000 ms delay; a manual show just appears.
        if (isAutoShow) {
            tipsView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Animator animator = getEnterAnimator(PlayablePreTipsPresenter.this);
                    animator.start();
                }
            }, 2000L);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The stub is inflated only on the first bind. After inflation Android removes the
        // ViewStub from the layout, so later lookups fall back to the root id.
        if (tipsView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.ksad_playable_pre_tips_stub);
            if (viewStub != null) {
                tipsView = (ViewGroup) viewStub
                        .inflate();
            } else {
                tipsView = (ViewGroup) findViewById(R.id.ksad_playable_pre_tips_root);
            }
            initView();
        }
        AdRewardPresenter callerContext1 = rewardPresenter;
        // A JS action bar sends no view callback, so synthetic params carry its configured height.
        // Because that height is positive, adjustBottomMargin takes the non-MATCH_PARENT path: for
        // example, 100 px height plus a 20 px default margin gives 120 px.
        if (callerContext1.usesJsActionBar()) {
            int actionbarHeight = tipsView.getResources()
                    .getDimensionPixelSize(R.dimen.ksad_reward_js_actionbar_height);
            adjustBottomMargin(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionbarHeight));
        } else {
            // For a native action bar, positioning waits for onShowActionBar.
            rewardPresenter.actionBarControl.addShowActionBarListener(this);
        }
        AdRewardPresenter callerContext2 = rewardPresenter;
        callerContext2.addPlayEndPageListener(playEndPageListener);
    }

    public final void hide() {
        if (tipsView == null) {
            return;
        }
        // GONE rather than INVISIBLE also lets a later showTips pass its visibility check and show
        // the pendant again.
        tipsView.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View v) {
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
        // The pendant-click source tells the playable manager that this show was user-triggered,
        // not automatic.
        com.kwad.components.ad.reward.RewardPlayableManager.getInstance().showPlayable(PlayableSource.PENDANT_CLICK_NOT_AUTO);
        // Unlike the impression, the click report has no guard, so every click is logged.
        AdLogReporter.reportAdClick(((com.kwad.sdk.mvp.BaseCallerContext) rewardPresenter).mAdTemplate, null,
                new AdLogBuilder().withElementType(192).withTimestamp(
                        rewardPresenter.videoController.getPlayDuration()));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        tipsOffset = RewardConfig.getPreTipsOffset();
        // Automatic showing needs the feature to be enabled and not blocked.
        autoShowTips = !RewardConfig.isPreTipsAutoShowBlocked() &&
                RewardConfig.isPreTipsAutoShowEnabled();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Unregisters the listeners that onBind registered, so callbacks stop after unbind.
        rewardPresenter.removePlayEndPageListener(playEndPageListener);
        rewardPresenter.actionBarControl.removeShowActionBarListener(this);
    }

    @Override
    public final void onShowActionBar(RewardActionBarControl.ShowActionBarResult result,
                                      View actionBarView) {
        actionBarViewRef = new WeakReference<>(actionBarView);
        ViewGroup.LayoutParams params = actionBarView.getLayoutParams();
        Logger.d(
                StringDecoder.decode(new byte[]{}, 247),
                StringDecoder.decode(new byte[]{}, 156) + result
                        + StringDecoder.decode(new byte[]{}, 149)
                        + params.height
                        + StringDecoder.decode(new byte[]{}, 19)
                        + params.width);
        // The bottom margin is updated each time the action bar reports that it is showing.
        adjustBottomMargin(params);
    }

    // Places the tips above the action bar
    private void adjustBottomMargin(ViewGroup.LayoutParams actionbarParams) {
        // Null params leave the margin unchanged. A MATCH_PARENT height selects the fixed margin
        // used when there is no action bar. Otherwise the margin is the action bar height, plus
        // its own bottom margin, plus the default gap.
        if (actionbarParams == null) {
            return;
        }
        ViewGroup.LayoutParams params = tipsView.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
        if (actionbarParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            marginParams.bottomMargin = tipsView.getResources()
                    .getDimensionPixelSize(R.dimen
                            .ksad_reward_playable_pre_tips_margin_bottom_without_actionbar);
        } else {
            int defaultMargin = tipsView.getResources()
                    .getDimensionPixelSize(R.dimen.ksad_reward_playable_pre_tips_margin_bottom);
            if (actionbarParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams actionbarMarginParams =
                        (ViewGroup.MarginLayoutParams) actionbarParams;
                View actionbarView = null;
                if (actionBarViewRef != null) {
                    actionbarView = actionBarViewRef.get();
                }
                int actionbarHeight = actionbarMarginParams.height;
                // A non-positive height such as WRAP_CONTENT (-2) falls back to the measured view
                // height. For example, a measured 150 px, plus a 10 px action bar margin, plus a
                // 20 px default gap gives 180 px.
                if (actionbarHeight <= 0 && actionbarView != null) {
                    actionbarHeight = actionbarView.getHeight();
                }
                marginParams.bottomMargin =
                        actionbarHeight + actionbarMarginParams.bottomMargin + defaultMargin;
            } else {
                marginParams.bottomMargin = actionbarParams.height + defaultMargin;
            }
        }
        // Setting the params again makes the new bottom margin take effect in layout.
        tipsView.setLayoutParams(marginParams);
    }
}
