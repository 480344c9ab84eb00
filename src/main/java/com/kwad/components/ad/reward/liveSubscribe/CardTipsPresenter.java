/*
 * Shows a tips card inflated into a given container, fills its title from the ad template, reports
 * taps on the card to the reward presenter as an ad click, and plays a timed slide-in, pause and
 * slide-back animation. The title is only written if bindView has already found the title view, so
 * bindView should run before bind. playAnimation reads the root view that bindView sets up and
 * tells its caller when the card is done.
 */
package com.kwad.components.ad.reward.liveSubscribe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class CardTipsPresenter extends CardTipsBase implements View.OnClickListener {

    /**
     * Taps on the card are passed to this presenter, and its mContext is sent along with the
     * click.
     */
    private AdRewardPresenter rewardCallback;

    public interface DismissCallback {
        void onDismiss();
    }

    private TextView titleView;

    public CardTipsPresenter(AdRewardPresenter adRewardPresenter) {
        this.rewardCallback = adRewardPresenter;
    }

    /**
     * Builds three steps that run one after another, 3.5 seconds in total. Returns null for a null
     * view so that playAnimation can dismiss at once.
     */
    private static Animator createAnimator(final View view) {
        if (view == null) {
            return null;
        }
        final int height = view.getContext().getResources().getDimensionPixelSize(R.dimen.ksad_live_card_tips_animation_y);
        // Curve used by the first and last steps: it starts fast and slows toward the end.
        final Interpolator create = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // First step: moves the decoded property to minus the dimension in pixels, so a 40px
        // dimension gives -40, over 500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 127), -((float) height)).setDuration(500L);
        objectAnimator.setInterpolator(create);
        // Goes from 1.0 to 1.0, so nothing visible changes; it only holds the card in place for
        // 2500 ms.
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, StringDecryptKt.decrypt(new byte[]{}, 181), 1.0f, 1.0f).setDuration(2500L);
        // Last step returns the decoded property to 0 over 500 ms.
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 135), 0.0f).setDuration(500L);
        objectAnimator3.setInterpolator(create);
        animatorSet.playSequentially(objectAnimator, objectAnimator2, objectAnimator3);
        return animatorSet;
    }

    public final void playAnimation(final DismissCallback callback, long delay) {
        final Animator createAnimator = createAnimator(rootView);
        if (createAnimator == null) {
            callback.onDismiss();
            return;
        }
        // The callback is told when the animation ends and also when it is cancelled.
        createAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                if (callback != null) {
                    callback.onDismiss();
                }
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
        // The start is posted on the root view with a fixed 500 ms wait, so the card is gone about
        // 4 seconds after the call.
        rootView.postDelayed(new Task() {
            @Override
            public final void doTask() {
                createAnimator.start();
            }
        }, 500L);
    }

    public final void bindView(ViewGroup viewGroup) {
        super.inflateStub(viewGroup, R.id.ksad_card_tips_view, R.id.ksad_card_tips_root);
        // The title view is looked up only once, and later calls keep the first one found.
        if (titleView == null) {
            titleView = rootView.findViewById(R.id.ksad_card_tips_title);
        }
        rootView.setOnClickListener(this);
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public final void onClick(View view) {
        // Only taps on the root card count as an ad click.
        if (view.equals(rootView)) {
            rewardCallback.handleAdClick(1, rewardCallback.mContext, 1, 1);
        }
    }

    @Override
    public final void bind(LiveEndParams liveEndParams) {
        super.bind(liveEndParams);
        AdTemplate adTemplate = liveEndParams.getAdTemplate();
        if (adTemplate != null) { // 确保 adTemplate 非空
            String title = com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(adTemplate).title;
            if (title != null) {
                // If bindView has not run yet, the title is skipped without an error.
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        }
    }
}
