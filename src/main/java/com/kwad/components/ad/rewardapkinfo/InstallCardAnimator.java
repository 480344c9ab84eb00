/*
 * Loops an animation on a reward card's install area that swaps a start button and an action
 * button. The constructor looks up the container and both buttons. Once the container has a size,
 * startInstallAnimation builds one sequential AnimatorSet from that size: start fades out, action
 * grows from nothing to the container size, a 1600 ms hold, action fades out, then start grows
 * back. When the set ends, a listener posts a restart 1600 ms later unless the cancelled flag is
 * set; cancelAnimation stops the set and removes any pending restart.
 */
package com.kwad.components.ad.rewardapkinfo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.IoUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.strings.decode.StringDecryptor;

public final class InstallCardAnimator {
    /**
     * Built lazily on the first successful startInstallAnimation and reused after that.
     */
    @Nullable
    private Animator animator;
    private View installContainer;
    private Button installActionButton;
    private Button installStartButton;
    private View rootView;
    /**
     * Read by the end listener to decide whether to schedule another pass.
     */
    private boolean cancelled = false;
    /**
     * Kept as a field so cancelAnimation can remove the same object it posted.
     */
    private Runnable pendingRunnable;

    public InstallCardAnimator(View view) {
        this.rootView = view;
        initView();
    }

    private void initView() {
        this.installActionButton = (Button) rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.installStartButton = (Button) rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.installContainer = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    private static Animator createInstallAnimator(final View start, final View action,
                                                  final int smallWidth, final int smallHeight, long state, long duration) {
        // Start is hidden first so both buttons are never shown at full size together.
        Animator hide = createAlphaAnimator(start, duration);
        Animator expand = createSizeAnimator(action, smallWidth, smallHeight, duration);
        expand.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The fade left start transparent, so it is made opaque again but collapsed to
                // 0x0; this keeps it invisible until shrink grows it back.
                start.setAlpha(1);
                ViewGroup.LayoutParams startLayoutParams = start.getLayoutParams();
                if (startLayoutParams != null) {
                    startLayoutParams.width = 0;
                    startLayoutParams.height = 0;
                    start.setLayoutParams(startLayoutParams);
                }
            }
        });
        // Animating a property from 1 to 1 changes nothing visible; it only fills the sequence
        // with a pause of state milliseconds, 1600 from startInstallAnimation.
        Animator wait = ObjectAnimator.ofFloat(action, StringDecryptor.decrypt(new byte[]{}, 65),
                new float[]{1.0f, 1.0f});
        wait.setDuration(state);
        Animator appear = createAlphaAnimator(action, duration);
        Animator shrink = createSizeAnimator(start, smallWidth, smallHeight, duration);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(hide, expand, wait,
                appear, shrink);
        return set;
    }

    private static Animator createAlphaAnimator(View view, long duration) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 31), new float[]{1.0f, 0f});
        alpha.setDuration(duration);
        // A cubic Bézier with control points (0,0) and (0.58,1) gives an ease-out curve.
        Interpolator interpolator = PathInterpolatorCompat.create(0, 0, 0.58f, 1);
        alpha.setInterpolator(interpolator);
        return alpha;
    }

    private static Animator createSizeAnimator(final View view, final float smallWidth,
                                               final float smallHeight, long duration) {
        // Width follows height at the container's aspect ratio. For a 300x100 container the ratio
        // is 3, so an animated height of 50 gives a width of 150.
        final float ratioWh = smallWidth / smallHeight;
        ValueAnimator animator = ValueAnimator.ofFloat(0, smallHeight);
        animator.setDuration(duration);
        Interpolator interpolator = PathInterpolatorCompat.create(0, 0, 0.58f, 1);
        animator.setInterpolator(interpolator);
        // Text size scales with height; at height 50 of 100 the text is half the dimension
        // resource.
        final float textSize = view.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                float updateWidth = animatedValue * ratioWh;
                // With a zero height the scaling would divide by zero, so text size is left alone.
                if (smallHeight != 0) {
                    float updateTextSize = animatedValue / smallHeight * textSize;
                    if (view instanceof TextView) {
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, updateTextSize);
                    }
                }

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = (int) animatedValue;
                    layoutParams.width = (int) updateWidth;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        return animator;
    }

    public final void startInstallAnimation() {
        Logger.d(StringDecoder.decode(new byte[]{}, 35),
                StringDecryptor.decrypt(new byte[]{}, 232));

        // The container must already be laid out, because its size sets the target size of both
        // buttons. A zero size would make the width ratio divide by zero, so nothing starts.
        int height = installContainer.getHeight();
        int width = installContainer.getWidth();
        if (height == 0 || width == 0) {
            return;
        }

        if (animator == null) {
            animator = createInstallAnimator(installStartButton,
                    installActionButton, width, height, 1600L, 200L);
            // Replays the sequence after a pause until cancelled
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (cancelled) {
                        return;
                    }
                    // Created once and reused, so removeCallbacks in cancelAnimation can find it.
                    if (pendingRunnable == null) {
                        pendingRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // Restarts the same set, which runs all five steps again.
                                animation.start();
                            }
                        };
                    }
                    IoUtils.postDelayed(pendingRunnable, null, 1600L);
                }
            });
        }
        Logger.d(StringDecoder.decode(new byte[]{}, 42),
                StringDecryptor.decrypt(new byte[]{}, 3)
                        + animator.isStarted());
        // Repeated calls do not restart a set that is already running.
        if (!animator.isStarted()) {
            Logger.d(StringDecoder.decode(new byte[]{}, 130),
                    StringDecoder.decode(new byte[]{}, 129));
            animator.start();
        }
        // Cleared after start, so a cancel made before this call no longer blocks replays.
        cancelled = false;
    }

    public final void release() {
        cancelAnimation();
    }

    public final void cancelAnimation() {
        if (animator != null) {
            // cancel() runs end listeners while cancelled is still false, and that can post a
            // restart. The removal below comes after it, so that restart is taken off again.
            animator.cancel();
            animator.removeAllListeners();
            cancelled = true;
        }
        if (pendingRunnable != null) {
            IoUtils.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    /**
     * Only stops further passes; the current pass still plays to its end.
     */
    public final void markCancelled() {
        cancelled = true;
    }
}
