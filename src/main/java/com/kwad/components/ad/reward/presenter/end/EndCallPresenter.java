/*
 * Shows a single call-to-action button once the reward video ends, and routes its clicks into the
 * shared ad-click flow. onCreate looks up both candidate buttons. onPlayEnd fills in and reveals
 * the one that matches the screen orientation, then logs that it was shown, and onUnbind hides
 * both again. A click goes through ConfirmTracker with the confirm dialog turned off, and only
 * when its listener reports the click does the presenter write the click log and then notify the
 * shared click handler.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.ad.reward.statusbar.AdStatusBarReporter;
import com.kwad.components.core.smallapp.jump.ConfirmTracker;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class EndCallPresenter extends RewardBasePresenter implements View.OnClickListener, EndPresenterCallback {
  private TextView leftCallButton;
  private TextView rightCallButton;

  private void reportCallButtonShow() {
    AdLogReporter.reportAction(rewardPresenter.mAdTemplate, 17, rewardPresenter.mReportExtData);
  }

  private void bindCallButtons() {
    String callText =
        AdTemplateHelper.getCallButtonText(rewardPresenter.mAdTemplate);
    // Exactly one of the two buttons ends up visible and listening: orientation value 1 picks the
    // left one, and any other value picks the right one.
    if (rewardPresenter.mScreenOrientation == 1) {
      rightCallButton.setVisibility(View.GONE);
      leftCallButton.setText(callText);
      leftCallButton.setVisibility(View.VISIBLE);
      leftCallButton.setOnClickListener(this);
    } else {
      leftCallButton.setVisibility(View.GONE);
      rightCallButton.setText(callText);
      rightCallButton.setVisibility(View.VISIBLE);
      rightCallButton.setOnClickListener(this);
    }
    // The show event is reported after either branch, so it fires once for each onPlayEnd call
    // that gets past the guard.
    reportCallButtonShow();
  }

  private void reportAdClickLog() {
    AdLogBuilder builder =
        new AdLogBuilder().withSourceInfo(rewardPresenter.mRootContainer.getTouchCoords())
            .withActionType(39);
    AdStatusBarReporter.reportAdLog(rewardPresenter.mAdTemplate, StringDecryptKt.decrypt2(new byte[]{},221), StringDecoder.decode(new byte[]{},89), builder, rewardPresenter.mReportExtData);
  }

  private void notifyAdClick() {
    rewardPresenter.adClickHandler.onAdClick();
  }

  @Override
  public final void onBind() {
    super.onBind();
  }

  @Override
  public final void onPlayEnd() {
    // If the shared presenter already marks playback as ended, the buttons stay untouched and no
    // show event is logged.
    if (rewardPresenter.isPlayEnded) {
      return;
    }
    bindCallButtons();
  }

  @Override
  public final void onClick(View v) {
    // Both buttons share this listener, and clicks from any other view are ignored.
    if (v == leftCallButton || v == rightCallButton) {
      ConfirmTracker.show(new ConfirmTracker.AdConfirmModel(v.getContext())
          .setAdTemplate(rewardPresenter.mAdTemplate)
          .setApkDownloadHelper(rewardPresenter.mApkDownloadHelper)
          .setShowConfirm(false)
          .setScene(1)
          .setConfirmListener(new ConfirmTracker.ConfirmListener() {
            @Override
            public void onAdClicked() {
              // The click log is written before the shared handler runs.
              reportAdClickLog();
              notifyAdClick();
            }
          }));
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    leftCallButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
    rightCallButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    // Both buttons are hidden whichever one was shown, so the next bind starts from a blank state.
    leftCallButton.setVisibility(View.GONE);
    rightCallButton.setVisibility(View.GONE);
  }
}
