/*
 * Manages the end-screen reward icon and the deep-task status area once the reward video finishes.
 * Binding registers a listener with the reward verification singleton and shows the deep-task area
 * only for deep-task ads. Unbinding removes the listener and hides all three views. At play end,
 * blocked or locked ads get a status text chosen by whether the reward was achieved, while other
 * ads reveal the clickable icon when the shared presenter allows it. Icon clicks pass through
 * ConfirmTracker without a dialog, and only its confirm callback logs the click and notifies the
 * shared click handler.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.verify.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.ad.reward.statusbar.AdStatusBarReporter;
import com.kwad.components.core.smallapp.jump.ConfirmTracker;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;

public final class EndRewardPresenter extends RewardBasePresenter implements View.OnClickListener, EndPresenterCallback {
  private ViewGroup rewardIconLayout;
  private ImageView rewardIcon;
  private ViewGroup deepTaskView;
  private TextView deepTaskCountDown;

  private static final String[] countDownTexts = {};


  /**
   * This listener is registered in onBind and removed in onUnbind, so it only reacts while the
   * presenter is bound. Ads without a deep task skip the text update.
   */
  private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
    @Override
    public void notifyRewardVerify() {
      if (AdRewardPresenter.isDeepTaskEnabled(rewardPresenter.mAdTemplate)) {
        showFinishedText();
      }
    }
  };

  private void registerRewardListener() {
    // Each bind adds this listener and each unbind removes it, so the two calls must stay paired.
    RewardVerifyManager.getInstance().addListener(mRewardVerifyListener);
    rewardIconLayout.setVisibility(View.VISIBLE);
    deepTaskView.setVisibility(AdRewardPresenter.isDeepTaskEnabled(rewardPresenter.mAdTemplate) ? View.VISIBLE : View.GONE);
  }

  private void showRewardIcons() {
    // Both views are null-checked before use, so a layout without the icon or its container still
    // reaches the rest of the method.
    if (rewardIcon != null) {
      rewardIcon.setVisibility(View.VISIBLE);
      rewardIcon.setOnClickListener(this);
    }
    if (rewardIconLayout != null) {
      rewardIconLayout.setOnClickListener(this);
      rewardIconLayout.setVisibility(View.VISIBLE);
    }
  }

  private void showFinishedText() {
    deepTaskCountDown.setText(countDownTexts[2]);
  }

  private void notifyAdClick() {
    // This log passes no extra strings and uses action type 41, together with the touch
    // coordinates of the root container.
    AdLogBuilder builder =
        new AdLogBuilder().withSourceInfo(rewardPresenter.mRootContainer.getTouchCoords())
            .withActionType(41);
    AdStatusBarReporter.reportAdLog(rewardPresenter.mAdTemplate, null, null, builder, rewardPresenter.mReportExtData);
    // The click is logged before the shared handler is told about it.
    rewardPresenter.adClickHandler.onAdClick();
  }

  @Override
  public final void onBind() {
    super.onBind();
    registerRewardListener();
  }

  @Override
  public final void onPlayEnd() {
    // When playback is already ended, the only change is hiding the deep-task area, and only for
    // ads that should show a landing page; for example, a landing-page ad hides it, while any
    // other ad keeps it as bound.
    if (rewardPresenter.isPlayEnded) {
      if (AdInfoHelper.shouldShowLandingPage(AdInfoHelper2.getAdInfo(rewardPresenter.mAdTemplate))) {
        deepTaskView.setVisibility(View.GONE);
      }
      return;
    }
    // Blocked or locked ads never show the reward icon here. When icons are not wanted, the status
    // text uses index 1 if the reward was achieved and index 0 otherwise.
    if (AdRewardPresenter.isBlockedByTemplate(rewardPresenter.mAdTemplate) || AdRewardPresenter.isAdLocked(rewardPresenter.mAdTemplate)) {
      if (!rewardPresenter.shouldShowRewardIcons()) {
        deepTaskCountDown.setText(
            rewardPresenter.isRewardAchieved ? countDownTexts[1] : countDownTexts[0]);
      }
    } else if (!rewardPresenter.shouldShowRewardIcons()) {
      // An ad that is neither blocked nor locked and should not show icons leaves the end screen
      // unchanged.
      return;
    } else {
      showRewardIcons();
    }
  }

  @Override
  public final void onClick(View v) {
    // The icon and its layout share this handler, so a tap on either one starts the same confirm
    // flow with scene 2.
    if (v == rewardIcon || v == rewardIconLayout) {
      ConfirmTracker.show(new ConfirmTracker.AdConfirmModel(v.getContext())
          .setAdTemplate(rewardPresenter.mAdTemplate)
          .setApkDownloadHelper(rewardPresenter.mApkDownloadHelper)
          .setShowConfirm(false)
          .setScene(2)
          .setConfirmListener(new ConfirmTracker.ConfirmListener() {
            @Override
            public void onAdClicked() {
              notifyAdClick();
            }
          }));
    }

  }

  @Override
  public final void onCreate() {
    super.onCreate();
    rewardIconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
    rewardIcon = (ImageView) findViewById(R.id.ksad_end_reward_icon);
    deepTaskView = (ViewGroup) findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
    deepTaskCountDown = (TextView) findViewById(R.id.ksad_reward_deep_task_count_down_playend);
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    // Removing the listener here keeps verification callbacks from updating the status text after
    // unbind.
    RewardVerifyManager.getInstance().removeListener(mRewardVerifyListener);
    rewardIconLayout.setVisibility(View.GONE);
    rewardIcon.setVisibility(View.GONE);
    deepTaskView.setVisibility(View.GONE);
  }
}
