/*
 * Builds and animates the coupon card shown inside the dialog. The constructor inflates the layout
 * and looks up its views. onBind takes the first coupon of the ad's product, fills in the texts,
 * then posts the animation sequence. The card scales in, an action is reported, and the background
 * image fades over a configured duration. Once that same duration has passed, the card shrinks,
 * fades and, when a start location was given, moves toward it. The nullable listener hears about
 * action-button clicks and about the end of the exit animation.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.liveSubscribe.BaseViewHolder;
import com.kwad.components.ad.reward.liveSubscribe.LiveEndParams;
import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class CouponDialogPresenter extends BaseViewHolder implements View.OnClickListener {

    @Nullable
    private CouponDialogListener listener;
    private View cardView;
    private ImageView bgImage;
    private TextView titleText;
    private TextView contentText;
    private TextView descText;
    private Button actionButton;
    private final ViewGroup rootView;
    /**
     * Target position as [x, y], compared with ViewLocationUtils.getLocation of the card to get
     * the fly-back offset; null or shorter arrays disable that movement.
     */
    private int[] startLocation;

    public interface CouponDialogListener {

        void onActionClick();

        void onDismiss();
    }

    public CouponDialogPresenter(Context context, @Nullable ViewGroup container,
                                 @Nullable int[] startLocation) {
        this.startLocation = startLocation;
        // Inflated with attachToRoot false, so the container only supplies layout params and the
        // view is returned through getContentView for the dialog to add.
        rootView = (ViewGroup) ContextHelper.inflateView(context,
                R.layout.ksad_reward_coupon_dialog, container, false);
        bindViews(rootView);
    }

    private void bindViews(ViewGroup rootView) {
        cardView = rootView.findViewById(R.id.ksad_coupon_dialog_card);
        bgImage = rootView.findViewById(R.id.ksad_coupon_dialog_bg);
        titleText = rootView.findViewById(R.id.ksad_coupon_dialog_title);
        contentText = rootView.findViewById(R.id.ksad_coupon_dialog_content);
        descText = rootView.findViewById(R.id.ksad_coupon_dialog_desc);
        actionButton = rootView.findViewById(R.id.ksad_coupon_dialog_btn_action);
        // The action button is the only view given a click listener here, so tapping the card
        // itself does nothing.
        actionButton.setOnClickListener(this);
    }

    public void setListener(@Nullable CouponDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewGroup getContentView() {
        return rootView;
    }

    @Override
    public void onBind(LiveEndParams liveEndParams) {
        super.onBind(liveEndParams);
        // fromTemplate returns null when there is no product or coupon; renderCoupon then leaves
        // the layout's texts as they are, while the animations below still run.
        CouponData couponData = CouponData.fromTemplate(liveEndParams.getAdTemplate());
        renderCoupon(couponData);

        // Read once, before posting, so the background fade and the delay before the exit use the
        // same value; with 2000 ms the image fades over 2000 ms and the exit starts 2000 ms after
        // the enter animation ends.
        final long fadeDuration = com.kwad.components.ad.reward.config.RewardConfigManager.getCouponDialogDuration();
        // Posted so the animations start on a later UI-thread pass, after the inflated card has
        // been attached.
        rootView.post(new Task() {
            @Override
            public void doTask() {
                Animator enterAnimator = createEnterAnimator(cardView);
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The listener removes itself from the animator once it has run.
                        enterAnimator.removeListener(this);
                        // Reported when the enter scale finishes, i.e. once the card is fully
                        // shown.
                        AdLogReporter.reportAction(liveEndParams.getAdTemplate(), 169, null);
                        Animator fadeOut = createFadeOutAnimator(bgImage, fadeDuration);
                        fadeOut.start();
                        // Scheduled at the same moment the fade starts, so the exit begins as the
                        // fade reaches its end.
                        IoUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startExitAnimation();
                            }
                        }, null, fadeDuration);
                    }
                });
                enterAnimator.start();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Checks the source view even though only the action button uses this listener; clicks are
        // dropped when no listener is set.
        if (v.equals(actionButton)) {
            if (listener != null) {
                listener.onActionClick();
            }
        }
    }

    private void renderCoupon(CouponData data) {
        // Null data means there is no coupon; the texts are left unchanged.
        if (data == null) {
            return;
        }
        if (titleText != null) {
            titleText.setText(data.getTitle());
        }
        if (contentText != null) {
            contentText.setText(data.buildValueSpan(rootView.getContext()));
        }
        if (descText != null) {
            descText.setText(data.getBaseText());
        }
        if (actionButton != null) {
            actionButton.setText(data.getActionText());
        }
    }

    /**
     * Runs both scale animators from 0 to 1 together over 300 ms, so the card grows from nothing
     * to full size.
     */
    private Animator createEnterAnimator(View card) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(card,
                StringDecoder.decode(new byte[]{}, 209),
                0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(card,
                StringDecryptKt.decrypt2(new byte[]{}, 79),
                0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(scaleX, scaleY);
        return animatorSet;
    }

    private Animator createExitAnimator(View card) {
        // Cubic-bezier control points (0.89, 0.02) and (0.72, 1) give a slow start and a fast
        // finish to the shrink.
        Interpolator quadInterpolator =
                PathInterpolatorCompat.create(0.89f, 0.02f, 0.72f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(card,
                StringDecryptKt.decrypt2(new byte[]{}, 69), 1f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(card,
                StringDecryptKt.decrypt2(new byte[]{}, 202), 1f, 0f);
        scaleX.setInterpolator(quadInterpolator);
        scaleY.setInterpolator(quadInterpolator);
        ObjectAnimator translateX = null;
        ObjectAnimator translateY = null;
        // Moves the card toward the start location while it shrinks
        if (startLocation != null && startLocation.length >= 2) {
            // The offset is the start location minus the card's location; with a start of (100,
            // 1500) and the card at (300, 800) it moves by (-200, 700). Each animator gets only an
            // end value, so it animates from the current translation.
            int[] location = com.kwad.sdk.ui.utils.ViewLocationUtils.getLocation(card);
            if (location != null) {
                Interpolator translateInterpolator =
                        PathInterpolatorCompat.create(0.33f, 0f, 0.83f, 1f);
                translateX = ObjectAnimator.ofFloat(card,
                        StringDecoder.decode(new byte[]{}, 79), startLocation[0] - location[0]);
                translateY = ObjectAnimator.ofFloat(card,
                        StringDecoder.decode(new byte[]{}, 190), startLocation[1] - location[1]);
                translateX.setInterpolator(translateInterpolator);
                translateY.setInterpolator(translateInterpolator);
            }
        }
        // Alpha is held at 1 first and then taken to 0, the two played one after the other, so the
        // card stays opaque before it fades.
        ObjectAnimator alphaHold =
                ObjectAnimator.ofFloat(card, StringDecoder.decode(new byte[]{}, 155), 1f, 1f);
        alphaHold.setDuration(200);
        ObjectAnimator alphaOut =
                ObjectAnimator.ofFloat(card, StringDecoder.decode(new byte[]{}, 122), 1f, 0f);
        alphaOut.setDuration(200);
        AnimatorSet alphaSet = new AnimatorSet();
        alphaSet.playSequentially(alphaHold, alphaOut);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        // translateX and translateY are always created together, so a non-null translateX means
        // both are present.
        if (translateX != null) {
            animatorSet.playTogether(scaleX, scaleY, alphaSet, translateX, translateY);
        } else {
            animatorSet.playTogether(scaleX, scaleY, alphaSet);
        }
        return animatorSet;
    }

    private static Animator createFadeOutAnimator(ImageView imageView, long duration) {
        // Starts from the image's current alpha, so the fade begins without a jump.
        float currentAlpha = imageView.getAlpha();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView,
                StringDecoder.decode(new byte[]{}, 121), currentAlpha, 0f);
        alpha.setDuration(duration);
        return alpha;
    }

    private void startExitAnimation() {
        View snapView = cardView;
        // When the exit animation ends, the listener's onDismiss is called, and the fragment
        // dismisses the dialog from there.
        Animator exitAnimator = createExitAnimator(snapView);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                exitAnimator.removeListener(this);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        exitAnimator.start();
    }

    /**
     * Snapshot of a coupon's display texts, taken from a CouponInfo when the data is built.
     */
    public static final class CouponData {
        private CharSequence title;
        private CharSequence displayValue;
        private CharSequence baseText;
        private CharSequence actionText;

        private CouponData(@NonNull CouponInfo couponInfo) {
            title = couponInfo.displayTitle;
            displayValue = couponInfo.displayValue;
            // The base text is formatted with a decoded pattern only when displayBase is
            // non-empty; otherwise it is an empty string, so the description view is cleared.
            if (!TextUtils.isEmpty(couponInfo.displayBase)) {
                baseText = String.format(StringDecryptKt.decrypt2(new byte[]{}, 162), couponInfo.displayBase);
            } else {
                baseText = "";
            }
            actionText = couponInfo.displayActionWords;
        }

        @Nullable
        public static CouponData fromTemplate(AdTemplate adTemplate) {
            // Only the first entry of the product's coupon list is used; a missing product, a null
            // list or an empty list gives null.
            AdProductInfo product = AdInfoHelper.getAdProductInfo(AdInfoHelper2.getAdInfo(adTemplate));
            if (product != null && product.couponList != null && product.couponList.size()
                    > 0) {
                return fromCoupon(product.couponList.get(0));
            }
            return null;
        }

        @Nullable
        private static CouponData fromCoupon(CouponInfo couponInfo) {
            if (couponInfo == null) {
                return null;
            }
            return new CouponData(couponInfo);
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getBaseText() {
            return baseText;
        }

        public CharSequence getActionText() {
            return actionText;
        }

        public CharSequence buildValueSpan(Context context) {
            // The smaller size for the prefix comes from a dimension resource, converted to whole
            // pixels.
            int size =
                    context.getResources().getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
            String prefix = StringDecryptKt.decrypt2(new byte[]{}, 105);
            // The prefix is placed in front of the display value, and the span below covers index
            // 0 to 1 of the result.
            SpannableString spannable = new SpannableString(new StringBuilder(prefix)
                    .append(displayValue)
                    .toString());
            // Only the first character (the prefix) gets the smaller text size
            spannable.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannable;
        }
    }
}
