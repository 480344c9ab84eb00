/*
 * A frame layout that inflates a layout with three image views, loops a keyframe animation over
 * two of them, and re-positions inner children around its own center. startAnimation builds a set
 * through createAnimatorSet: the interaction view runs a nine-step sequence while the alpha view
 * plays a first stage, and end listeners on single keyframes start a second and then a third stage
 * after moving the alpha view's pivot. When the top-level set ends and stopped is false, the same
 * set is started again 500 ms later with the pivot reset to the top-left corner. onLayout places
 * the second to fourth children of the first inner FrameLayout in units of one hundredth of its
 * first child's measured width.
 */
package com.kwad.components.ad.nativead.rotate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.widget.KSFrameLayout;
import com.xfm.og.StringDecoder;

import obfuscator.runtime.strings.cipher.StringCipher;

public final class NativeRotateView extends KSFrameLayout {

    /**
     * The set built by the latest startAnimation call; the delayed restart task reads this field
     * when it runs, so it starts whatever set is stored at that moment.
     */
    private Animator animator;
    private ImageView ringView;
    private ImageView interactionView;
    private ImageView alphaView;
    /**
     * Read only when the top-level set ends; while it is false the animation keeps restarting.
     */
    private boolean stopped = false;

    public NativeRotateView(@NonNull Context context) {
        this(context, null, 0);
    }

    /**
     * initViews runs after super returns, so the layout is inflated into an already-constructed
     * view.
     */
    private NativeRotateView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, null, 0);
        initViews(context);
    }

    private View getAlphaView() {
        return alphaView;
    }

    /**
     * Pause in milliseconds between the end of one loop and the next start.
     */
    public final int getAnimationDelayTime() {
        return 500;
    }

    private View getInteractionView() {
        return interactionView;
    }

    /**
     * Returns null when either animated view is missing, in which case startAnimation plays
     * nothing; only the first-stage set is returned, and the later stages are started from
     * keyframe listeners rather than being part of it.
     */
    private Animator createAnimatorSet() {
        final View interactionView = getInteractionView();
        final View alphaView = getAlphaView();
        if (interactionView == null || alphaView == null) {
            return null;
        }
        AnimatorSet interactionSet = new AnimatorSet();
        new AnimatorSet();
        AnimatorSet alphaFadeSet = new AnimatorSet();
        AnimatorSet alphaHoldSet = new AnimatorSet();
        AnimatorSet animatorSet = new AnimatorSet();
        // The first stage pivots the alpha view on its top-left corner; the listeners below move
        // the pivot, and the restart task puts it back here.
        alphaView.setPivotX(0f);
        alphaView.setPivotY(0f);

        // Every keyframe below lasts 300 ms unless it sets a shorter duration.
        long duration = 300;

        ObjectAnimator interactionKey1 =
                ObjectAnimator.ofFloat(interactionView, StringDecoder.decode(new byte[]{}, 121), 0f, 30f).setDuration(duration);
        ObjectAnimator.ofFloat(alphaView, StringDecoder.decode(new byte[]{}, 230), 1f, 0f).setDuration(10).setStartDelay(600);
        ObjectAnimator alphaKey1 =
                ObjectAnimator.ofFloat(alphaView, StringCipher.decode(new byte[]{}, 99), 0f, .9f).setDuration(duration);
        ObjectAnimator alphaKey2 =
                ObjectAnimator.ofFloat(alphaView, StringCipher.decode(new byte[]{}, 93), 1f, 1f).setDuration(duration);
        ObjectAnimator interactionKey2 =
                ObjectAnimator.ofFloat(interactionView, StringCipher.decode(new byte[]{}, 203), 30f, 0f).setDuration(duration);
        ObjectAnimator alphaKey3 =
                ObjectAnimator.ofFloat(alphaView, StringDecoder.decode(new byte[]{}, 201), .9f, 0f).setDuration(duration);
        ObjectAnimator interactionKey3 =
                ObjectAnimator.ofFloat(interactionView, StringCipher.decode(new byte[]{}, 52), 0f, 0f).setDuration(duration);
        ObjectAnimator.ofFloat(alphaView, StringDecoder.decode(new byte[]{}, 24), 0f, 1f).setDuration(10).setStartDelay(280);
        ObjectAnimator interactionKey4 =
                ObjectAnimator.ofFloat(interactionView, StringDecoder.decode(new byte[]{}, 55), 0f, -30f).setDuration(duration);
        ObjectAnimator alphaKey4 =
                ObjectAnimator.ofFloat(alphaView, StringCipher.decode(new byte[]{}, 230), .03f, .9f).setDuration(duration);
        alphaKey4.setStartDelay(duration);
        ObjectAnimator interactionKey5 =
                ObjectAnimator.ofFloat(interactionView, StringDecoder.decode(new byte[]{}, 42), -30f, 0f).setDuration(duration);
        ObjectAnimator alphaKey5 =
                ObjectAnimator.ofFloat(alphaView, StringCipher.decode(new byte[]{}, 228), .9f, 0f).setDuration(duration);
        ObjectAnimator interactionKey6 =
                ObjectAnimator.ofFloat(interactionView, StringDecoder.decode(new byte[]{}, 115), 0f, 0f).setDuration(duration);
        ObjectAnimator alphaKey6 =
                ObjectAnimator.ofFloat(alphaView, StringCipher.decode(new byte[]{}, 118), 1f, 0f).setDuration(10);
        alphaKey6.setStartDelay(600);
        ObjectAnimator interactionKey7 =
                ObjectAnimator.ofFloat(interactionView, StringCipher.decode(new byte[]{}, 34), 0f, 30f).setDuration(duration);
        ObjectAnimator alphaKey7 =
                ObjectAnimator.ofFloat(alphaView, StringCipher.decode(new byte[]{}, 194), -1.0f, -.95f).setDuration(duration);
        alphaKey7.setStartDelay(duration);
        ObjectAnimator alphaKey8 =
                ObjectAnimator.ofFloat(alphaView, StringCipher.decode(new byte[]{}, 132), .02f, .87f).setDuration(duration);
        alphaKey8.setStartDelay(duration);
        ObjectAnimator.ofFloat(alphaView, StringCipher.decode(new byte[]{}, 162), 0f, 1f).setDuration(10);
        alphaKey6.setStartDelay(280);
        ObjectAnimator interactionKey8 =
                ObjectAnimator.ofFloat(interactionView, StringDecoder.decode(new byte[]{}, 192), 30f, 0f).setDuration(duration);
        ObjectAnimator alphaKey9 =
                ObjectAnimator.ofFloat(alphaView, StringDecoder.decode(new byte[]{}, 202), -.95f, -1.0f).setDuration(duration);
        ObjectAnimator alphaKey10 =
                ObjectAnimator.ofFloat(alphaView, StringCipher.decode(new byte[]{}, 175), .87f, .02f).setDuration(duration);
        ObjectAnimator interactionKey9 =
                ObjectAnimator.ofFloat(interactionView, StringDecoder.decode(new byte[]{}, 137), 0f, 0f).setDuration(duration);
        ObjectAnimator.ofFloat(alphaView, StringCipher.decode(new byte[]{}, 230), 1f, 0f).setDuration(10).setStartDelay(600);
        ObjectAnimator.ofFloat(alphaView, StringCipher.decode(new byte[]{}, 129), 1f, 1f).setDuration(10);

        // Nine 300 ms steps give 2700 ms with values 0→30→0, hold, 0→-30→0, hold, 0→30→0, hold;
        // this is the longest child, so it decides when the whole set ends.
        interactionSet.playSequentially(interactionKey1, interactionKey2, interactionKey3, interactionKey4, interactionKey5,
                interactionKey6, interactionKey7, interactionKey8, interactionKey9);
        // alphaKey1 then alphaKey3 take the alpha view from 0 to 0.9 and back to 0 over 600 ms,
        // while alphaKey2 holds a value of 1 for 300 ms alongside.
        alphaFadeSet.playSequentially(alphaKey1, alphaKey3);
        alphaHoldSet.playSequentially(alphaKey2);
        animatorSet.playTogether(interactionSet, alphaFadeSet, alphaHoldSet);

        AnimatorSet secondStageSet = new AnimatorSet();
        // alphaKey4 carries a 300 ms start delay, so this stage rests 300 ms before going from
        // 0.03 to 0.9 and then back to 0 through alphaKey5.
        secondStageSet.playSequentially(alphaKey4, alphaKey5);

        // 以右下角为轴心继续播放
        alphaKey3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Uses the width and height at callback time; a view not yet laid out has size 0,
                // leaving the pivot at the corner.
                alphaView.setPivotX(alphaView.getWidth());
                alphaView.setPivotY(alphaView.getHeight());
                secondStageSet.start();
            }
        });

        AnimatorSet thirdStageFirst = new AnimatorSet();
        // Together with the pair below, this runs two value tracks at once; each begins after a
        // 300 ms delay on its first keyframe.
        thirdStageFirst.playSequentially(alphaKey8, alphaKey10);

        AnimatorSet thirdStageSecond = new AnimatorSet();
        thirdStageSecond.playSequentially(alphaKey7, alphaKey9);

        AnimatorSet thirdStageSet = new AnimatorSet();

        thirdStageSet.playTogether(thirdStageFirst, thirdStageSecond);

        // 以底边中点为轴心继续播放
        alphaKey5.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Timing traced from the start: alphaKey3 ends at 600 ms, the second stage ends at
                // 600+300+300+300 = 1500 ms, and this third stage then ends at 1500+300+300+300 =
                // 2400 ms, before the 2700 ms interaction sequence finishes.
                alphaView.setPivotX(alphaView.getWidth() / 2f);
                alphaView.setPivotY(alphaView.getHeight());
                thirdStageSet.start();
            }
        });

        return animatorSet;
    }

    /**
     * The casts throw ClassCastException if any of these ids points to a view that is not an
     * ImageView; the animation itself reads only interactionView and alphaView.
     */
    private void initViews(@NonNull Context context) {
        View rootView = ContextHelper.inflateView(context, R.layout.ksad_native_rotate_layout, this, true);
        ringView = (ImageView) rootView.findViewById(com.mxw.sjtdzt.R.id.ksad_live_tab_title_ll);
        interactionView = (ImageView) rootView.findViewById(com.mxw.sjtdzt.R.id.ksad_photo_duration);
        alphaView = (ImageView) rootView.findViewById(com.mxw.sjtdzt.R.id.ksad_feed_twin_photo_root);
    }

    @Override
    public final void onWidgetEvent() {
        super.onWidgetEvent();
    }

    @MainThread
    public final void startAnimation() {
        // The previous set is cancelled before a new one is built so two sets do not drive the
        // same views at once.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animator = createAnimatorSet();
        if (animator != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // When stopped is set, the loop ends here without posting another run.
                    if (stopped) {
                        return;
                    }
                    // The restart is posted on the interaction view, so it waits
                    // getAnimationDelayTime milliseconds after the end.
                    getInteractionView().postDelayed(new Task() {
                        @Override
                        public final void doTask() {
                            if (animator != null) {
                                // The stage listeners leave the pivot at the bottom center; the
                                // first stage expects the top-left corner again.
                                getAlphaView().setPivotX(0f);
                                getAlphaView().setPivotY(0f);
                                animator.start();
                            }
                        }
                    }, getAnimationDelayTime());
                }

            });
            // Only the top-level set is started here; the second and third stages follow from
            // listeners on alphaKey3 and alphaKey5.
            animator.start();
        }
    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The default layout runs first, and the code below overrides positions only for the inner
        // children it finds.
        super.onLayout(changed, left, top, right, bottom);
        try {
            int childCount = getChildCount();
            // The center is measured in this view's own coordinates, from its width and height
            // rather than from the parent.
            int centerX = (right - left) / 2;
            int centerY = (bottom - top) / 2;
            View container = getChildAt(0);
            if (container instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) container;
                int innerChildCount = frameLayout.getChildCount();
                // 以第一个子 View 宽度的百分之一为单位布局其余子 View
                int measuredWidth = 0;
                View firstChild = frameLayout.getChildAt(0);
                if (firstChild != null) {
                    // Integer division gives the unit: a first child 250 px wide gives 2, and any
                    // width under 100 gives 0, which collapses the other children to zero size at
                    // the center.
                    measuredWidth = (firstChild.getMeasuredWidth() / 100);
                    int firstHeight = firstChild.getMeasuredHeight();
                }
                View secondChild = frameLayout.getChildAt(1);
                if (secondChild != null) {
                    int secondWidth = secondChild.getMeasuredWidth();
                    int secondHeight = secondChild.getMeasuredHeight();
                    int offset = 40 * measuredWidth;
                    // With unit 2 and center (150, 150), the offset is 80 and this child spans x
                    // 70 to 230 and y 90 to 130, above the center.
                    secondChild.layout(centerX - offset, centerY - (30 * measuredWidth), centerX + offset, centerY - (measuredWidth * 10));
                }

                View thirdChild = frameLayout.getChildAt(2);
                if (thirdChild != null) {
                    int thirdWidth = thirdChild.getMeasuredWidth();
                    int thirdHeight = thirdChild.getMeasuredHeight();
                    int offset = 14 * measuredWidth;
                    // With unit 2 and center (150, 150), the offset is 28, giving x 122 to 178 and
                    // y 122 to 210; the fourth child receives the same rectangle.
                    thirdChild.layout(centerX - offset, centerY - offset, centerX + offset, centerY + (measuredWidth * 30));
                }

                View fourthChild = frameLayout.getChildAt(3);
                if (fourthChild != null) {
                    int fourthWidth = fourthChild.getMeasuredWidth();
                    int fourthHeight = fourthChild.getMeasuredHeight();
                    int offset = 14 * measuredWidth;
                    fourthChild.layout(centerX - offset, centerY - offset, centerX + offset, centerY + (measuredWidth * 30));
                }
            }
        } catch (Throwable throwable) {
            // Any layout failure is reported instead of thrown, so the default layout from super
            // is kept.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

}
