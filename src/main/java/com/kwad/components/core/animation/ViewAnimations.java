/*
 * Builds unstarted Android animators for views: a timed back-and-forth swing, a height change
 * driven through layout params, an integer vertical translation, an alpha fade that also toggles
 * visibility, and a single float translation. Callers must start each returned animator
 * themselves. The height path sends every frame through applyHeight, which writes
 * layoutParams.height and assigns the params back so the view lays out again. No state is kept
 * between calls.
 */
package com.kwad.components.core.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

public final class ViewAnimations {
    /**
     * Six animators run one after another, each on the view property named by its own string
     * argument. Example with stepDuration 100 and offset 10: hold 1→1 for 300 ms, then 0→10 in 100
     * ms, 10→-10 in 200 ms, -10→10 in 200 ms, 10→-10 in 200 ms, and -10→0 in 100 ms, 1100 ms in
     * total, ending at rest at 0.
     */
    public static Animator createBounceAnimator(View view, @Nullable Interpolator interpolator, long stepDuration, float offset) {
        Interpolator effectiveInterpolator;
        AnimatorSet animatorSet = new AnimatorSet();
        // A null interpolator falls back to a cubic Bezier ease-out with control points (0.22,
        // 0.59) and (0.36, 1.0). Only the forward and forwardAgain swings receive it; the other
        // steps keep the animator's default easing.
        if (interpolator == null) {
            effectiveInterpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.0f);
        } else {
            effectiveInterpolator = interpolator;
        }
        // Keeps the value at 1 for 300 ms, acting as a delay before the swing.
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view, GfKj.oooO000(new byte[]{}, 34), 1.0f, 1.0f);
        holdAnimator.setDuration(300L);
        ObjectAnimator startAnimator = ObjectAnimator.ofFloat(view, GfKj.oooO000(new byte[]{}, 41), 0.0f, offset).setDuration(stepDuration);
        ObjectAnimator forwardAnimator = ObjectAnimator.ofFloat(view, oooO000.oooO000(new byte[]{}, 127), offset, -offset).setDuration(2 * stepDuration);
        forwardAnimator.setInterpolator(effectiveInterpolator);
        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(view, GfKj.oooO000(new byte[]{}, 105), -offset, offset).setDuration(2 * stepDuration);
        ObjectAnimator forwardAgainAnimator = ObjectAnimator.ofFloat(view, GfKj.oooO000(new byte[]{}, 229), offset, -offset).setDuration(stepDuration * 2);
        forwardAgainAnimator.setInterpolator(effectiveInterpolator);
        // playSequentially keeps the argument order, so each swing starts from the value where the
        // previous one ended and the motion stays continuous.
        animatorSet.playSequentially(holdAnimator, startAnimator, forwardAnimator, backAnimator, forwardAgainAnimator, ObjectAnimator.ofFloat(view, oooO000.oooO000(new byte[]{}, 232), -offset, 0.0f).setDuration(stepDuration));
        return animatorSet;
    }

    /**
     * Applies fromHeight at once, before the animator is started, so the view does not show its
     * old height during any start delay. No duration is set here, so ValueAnimator's default
     * applies unless the caller sets one.
     */
    public static ValueAnimator createHeightAnimator(View view, int fromHeight, int toHeight) {
        applyHeight(view, fromHeight);
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewAnimations.setHeight(view, ((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        // Both cancel and end snap the view to toHeight, so an interrupted animation never leaves
        // the view at an in-between height.
        animator.addListener(new AnimatorListenerAdapter() {
            public final void onAnimationCancel(Animator animator) {
                ViewAnimations.setHeight(view, toHeight);
            }

            public final void onAnimationEnd(Animator animator) {
                ViewAnimations.setHeight(view, toHeight);
            }
        });
        return animator;
    }

    public static ValueAnimator createTranslationYAnimator(final View view, int fromY, int toY) {
        // ObjectAnimator.ofInt(int...) is the static ValueAnimator.ofInt, so the result has no
        // target and only the update listener moves the view. Each frame casts the Integer to
        // float, so the translation moves in whole pixels.
        ValueAnimator animator = ObjectAnimator.ofInt(fromY, toY);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setTranslationY((float) ((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        return animator;
    }

    public static ValueAnimator createFadeAnimator(final View view, final boolean fadeIn) {
        // Animates from 0 to 1 for a fade-in, or from 1 to 0 for a fade-out, over 300 ms on an
        // ease-in-out curve.
        ValueAnimator animator = ValueAnimator.ofFloat(fadeIn ? 0.0f : 1.0f, fadeIn ? 1.0f : 0.0f);
        animator.setInterpolator(PathInterpolatorCompat.create(0.45f, 0.0f, 0.6f, 1.0f));
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // For a fade-in, alpha is forced to 0 and visibility set to VISIBLE (0) before the
            // first frame, so a GONE view appears already transparent.
            public final void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                if (fadeIn) {
                    view.setAlpha(0.0f);
                    view.setVisibility(0);
                }
            }

            // For a fade-out, the view becomes GONE (8) only at the end, so it stops taking layout
            // space only after it is invisible.
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (!fadeIn) {
                    view.setAlpha(0.0f);
                    view.setVisibility(8);
                }
            }
        });
        return animator;
    }

    /**
     * Precondition: the view must already have layout params, because getLayoutParams is
     * dereferenced without a check.
     */
    private static void applyHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static void setHeight(View view, int height) {
        applyHeight(view, height);
    }

    /**
     * Returns null for a null view. Otherwise it returns a 300 ms float animation from `from` to
     * `to`, eased with control points (0, 0) and (0.58, 1).
     */
    public static Animator createTranslateAnimator(View view, @Nullable Interpolator interpolator, float from, float to) {
        if (view == null) {
            return null;
        }
        Interpolator easing = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, GfKj.oooO000(new byte[]{}, 210), from, to);
        animator.setDuration(300L);
        animator.setInterpolator(easing);
        return animator;
    }
}
