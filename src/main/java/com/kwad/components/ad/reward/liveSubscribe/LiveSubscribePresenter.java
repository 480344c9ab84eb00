/*
 * Drives a live-subscribe card: inflateView inflates its stub and finds the views, bind fills them
 * from a LiveSubscribeModel built from the ad template, and adjustForOrientation widens the card
 * in landscape. startEntryAnimations starts a badge shake after 500 ms, which restarts itself each
 * time it ends, and slides the follower area after 2000 ms. cardAnimator is shared by that restart
 * loop and onUnbind, which cancels it. Taps on the follow button and on the card background become
 * ad clicks through the reward presenter.
 */
package com.kwad.components.ad.reward.liveSubscribe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.model.LiveSubscribeModel;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.crypto.StringDecryptKt;

public final class LiveSubscribePresenter extends CardTipsBase implements View.OnClickListener {
    /**
     * Holds the three follower avatars; HashSet iteration follows hashing, not insertion, so the
     * order in which the icons receive URLs is not tied to their ids.
     */
    private Set<ImageView> followerIcons = new HashSet<>();
    /**
     * The running badge shake; its end listener restarts it while this field is non-null, and
     * onUnbind cancels it and sets it to null.
     */
    private Animator cardAnimator;
    private AdRewardPresenter callback;
    private TextView badgeView;
    private ImageView iconView;
    private TextView nameView;
    private TextView descView;
    private ImageView kwaiLogo;
    private View followerArea;
    private TextView followButton;
    private TextView followerCountView;

    public LiveSubscribePresenter(AdRewardPresenter presenter) {
        this.callback = presenter;
    }

    @Override
    public final void bind(LiveEndParams liveEndParams) {
        super.bind(liveEndParams);
        AdTemplate adTemplate = liveEndParams.getAdTemplate();
        // A null template leaves every view as inflated.
        if (adTemplate != null) {
            LiveSubscribeModel s = LiveSubscribeModel.fromAdTemplate(adTemplate);
            //设置标题描述等等
            nameView.setText(s.getTitle());
            descView.setText(s.getDescription());
            followButton.setText(s.getFollowButtonText());

            //set icon图片
            String iconUrl = s.getIconUrl();
            Drawable placeHolderDrawable =
                    iconView.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
            KSImageLoader.loadCircleIcon(iconView, iconUrl, placeHolderDrawable);
            //set kwailogo图片
            String logoUrl = RewardConfig.getKwaiLogoUrl();
            // The logo is loaded only when the config returns a non-empty URL.
            if (!ObjectUtils.isNullString(logoUrl)) {
                KSImageLoader.loadImage(kwaiLogo, logoUrl, s.getAdTemplate());
            }

            //设置关注了感兴趣的人
            if (s.shouldShowFollowers()) {
                followerArea.setVisibility(View.VISIBLE);
                String countFormatted = s.getFollowerCountText();
                // The count line is written only for non-empty text; otherwise it keeps its layout
                // text.
                if (!TextUtils.isEmpty(countFormatted)) {
                    followerCountView.setText(String.format(StringDecoder.decode(new byte[]{}, 119), countFormatted));
                }

                // Fills at most as many avatars as there are both icons and URLs: 2 URLs show two
                // icons, while 5 URLs use only the three icons.
                if (s.getFollowerIconUrls() != null) {
                    List<String> urls = s.getFollowerIconUrls();
                    int i = 0;
                    for (ImageView imageView : followerIcons) {
                        if (i >= urls.size()) {
                            break;
                        }
                        imageView.setVisibility(View.VISIBLE);
                        KSImageLoader.loadCircleIcon(imageView, urls.get(i), placeHolderDrawable);
                        i++;
                    }
                }
            } else {
                followerArea.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示 badge 的动画
     */
    private static Animator createShakeAnimation(final View targetView, final long duration, final float amplitude) {
        // Returns null for a null view. The pivot is the bottom-left corner, using the height at
        // call time. The steps run in order: a 100 ms hold (same start and end value), a ramp from
        // 0 to amplitude, three swings of twice the duration, then a return to 0. With duration
        // 100, as used here, one cycle lasts 100+100+200+200+200+100 = 900 ms.
        if (targetView == null) {
            return null;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1f);

        targetView.setPivotX(0);
        targetView.setPivotY(targetView.getHeight());

        ObjectAnimator holdAnim = ObjectAnimator.ofFloat(targetView, StringDecoder.decode(new byte[]{}, 150), 1f, 1f).setDuration(100);

        ObjectAnimator initShakeAnim =
                ObjectAnimator.ofFloat(targetView, StringDecoder.decode(new byte[]{}, 88), 0.0f, amplitude).setDuration(duration);

        ObjectAnimator shakeAnim1 =
                ObjectAnimator.ofFloat(targetView, StringDecryptKt.decrypt2(new byte[]{}, 242), amplitude, -amplitude).setDuration(duration * 2);
        // Only the first and third swings get the eased curve; the others use the default
        // interpolator.
        shakeAnim1.setInterpolator(interpolator);

        ObjectAnimator shakeAnim3 =
                ObjectAnimator.ofFloat(targetView, StringDecoder.decode(new byte[]{}, 98), -amplitude, amplitude).setDuration(duration * 2);

        ObjectAnimator shakeAnim4 =
                ObjectAnimator.ofFloat(targetView, StringDecoder.decode(new byte[]{}, 128), +amplitude, -amplitude).setDuration(duration * 2);
        shakeAnim4.setInterpolator(interpolator);

        ObjectAnimator recoverAnim =
                ObjectAnimator.ofFloat(targetView, StringDecoder.decode(new byte[]{}, 128), -amplitude, 0.0f).setDuration(duration);

        animatorSet.playSequentially(holdAnim, initShakeAnim, shakeAnim1, shakeAnim3, shakeAnim4, recoverAnim);

        return animatorSet;
    }

    @Override
    public final void adjustForOrientation(boolean isLandscape) {
        super.adjustForOrientation(isLandscape);
        final Context context = rootView.getContext();
        if (!OrientationUtils.isOrientationPortrait()) {
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
            rootView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onClick(View v) {
        // The follow button sends code 29 with 1; the card background sends 53 with 2.
        if (v.equals(followButton)) {
            callback.handleAdClick(1, v.getContext(), 29, 1);
        } else if (v.equals(rootView)) {
            callback.handleAdClick(1, v.getContext(), 53, 2);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();

        // Cancels the shake loop and drops the reference so it is not started again.
        if (cardAnimator != null) {
            cardAnimator.cancel();
            cardAnimator = null;
        }
    }

    /**
     * 入场效果展示
     */
    public final void startEntryAnimations() {
        // Requires inflateView first; both animations are scheduled and start later, not in this
        // call.
        startPulseAnimationDelayed();
        startFollowerAnimationDelayed();
    }

    /**
     * 关注感兴趣的人入场动画
     */
    private void startFollowerAnimationDelayed() {
        Task createEntryTask = new Task() {
            @Override
            public void doTask() {
                createTranslateAnimator(followerArea).start();
            }
        };

        // Runs 2000 ms after the call through IoUtils, independent of the badge's own 500 ms post.
        IoUtils.runOnUiThreadDelay(createEntryTask, 2000);
    }

    /**
     * badge 抖动动画，结束后重复播放
     */
    private void startPulseAnimationDelayed() {
        badgeView.postDelayed(new Task() {
            @Override
            public void doTask() {
                // Builds a 100 ms, amplitude-8 shake, and the end listener starts it again each
                // time, so it loops until onUnbind.
                cardAnimator = createShakeAnimation(badgeView, 100, 8);
                cardAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (cardAnimator != null) {
                            cardAnimator.start();
                        }
                    }
                });
                cardAnimator.start();
            }
        }, 500);
    }

    /**
     * 关注区域的位移动画
     */
    private static Animator createTranslateAnimator(View countUpView) {
        // With only an end value, ObjectAnimator starts from the view's current value and moves to
        // the dimension over 250 ms with an ease-out curve.
        final Interpolator interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        float translateY = countUpView.getResources().getDimension(R.dimen.ksad_live_subscribe_card_count_area_trans_y);

        ObjectAnimator translateAnimator = ObjectAnimator
                .ofFloat(countUpView, StringDecoder.decode(new byte[]{}, 234), translateY)
                .setDuration(250);
        translateAnimator.setInterpolator(interpolator);

        return translateAnimator;
    }

    /**
     * Must run before bind or startEntryAnimations, which use the views found here.
     */
    public final void inflateView(ViewGroup rootView) {
        super.inflateStub(rootView, R.id.ksad_reward_live_subscribe_stub, R.id.ksad_reward_live_subscribe_root);
        initView();
    }

    private void initView() {
        // With no inflated root, every view stays null.
        if (rootView == null) {
            return;
        }
        badgeView = rootView.findViewById(R.id.ksad_reward_live_subscribe_badge);
        kwaiLogo = rootView.findViewById(R.id.ksad_reward_live_subscribe_kwai_logo);
        iconView = rootView.findViewById(R.id.ksad_reward_live_subscribe_icon);
        nameView = rootView.findViewById(R.id.ksad_reward_live_subscribe_name);
        descView = rootView.findViewById(R.id.ksad_reward_live_subscribe_desc);
        followButton = rootView.findViewById(R.id.ksad_reward_live_subscribe_btn_follow);
        followerArea = rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_area);
        // The three follower icons are added only here, so bind can fill at most three avatars.
        followerIcons.add(rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon1));
        followerIcons.add(rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon2));
        followerIcons.add(rootView.findViewById(R.id.ksad_reward_live_subscribe_follower_icon3));
        followerCountView = rootView.findViewById(R.id.ksad_reward_live_subscribe_count);

        rootView.setOnClickListener(this);
        followButton.setOnClickListener(this);
    }
}
