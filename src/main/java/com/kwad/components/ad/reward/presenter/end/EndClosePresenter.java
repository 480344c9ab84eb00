/*
 * Reveals the end-screen close button, optionally after a delay, and decides what a tap on it
 * does. onBind caches whether the ad is playable, and the fade-in later reads that value, so
 * binding has to come before onPlayEnd. onPlayEnd either runs the reveal task at once or posts it
 * to the UI thread with the shared delay. onUnbind hides the button and cancels any pending post.
 * A tap either goes to the playable manager or completes playback, depending on how the playable
 * was opened.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;

import com.kwad.components.ad.reward.RewardPlayableManager;
import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdPlayableHelper;
import com.kwad.sdk.utils.IoUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class EndClosePresenter extends RewardBasePresenter implements View.OnClickListener, EndPresenterCallback {
  private View closeButton;
  private boolean isPlayable;

  /**
   * The immediate and delayed paths use this same instance, so onUnbind can cancel it. The
   * activity check keeps a delayed run from touching a screen that is finishing.
   */
  private final Runnable showCloseTask = new Runnable() {
    @Override
    public void run() {
      if (getActivity() != null && !getActivity().isFinishing()) {
        fadeInCloseButton();
      }
    }
  };

  private void fadeInCloseButton() {
    Logger2.d(StringDecoder.decode(new byte[]{},65), new StringBuilder(StringDecoder.decode(new byte[]{},156)).append(rewardPresenter.isEndCardShown).append(StringDecryptKt.decrypt2(new byte[]{},73)).append(isPlayable).toString());
    // The button stays hidden only when both conditions hold; for example, a playable ad whose end
    // card is not shown still gets the button.
    if (rewardPresenter.isEndCardShown && isPlayable) {
      return;
    }
    closeButton.setVisibility(View.VISIBLE);
    // Alpha is reset to 0 before animating to 1 over 500 ms, so every reveal fades in from fully
    // transparent.
    closeButton.setAlpha(0.0f);
    closeButton.animate().alpha(1.0f).setDuration(500).start();
  }


  @Override
  public final void onBind() {
    super.onBind();
    isPlayable = AdPlayableHelper.isPlayable(AdInfoHelper2.getAdInfo(rewardPresenter.mAdTemplate));
  }

  @Override
  public final void onPlayEnd() {
    if (rewardPresenter.isPlayEnded) {
      return;
    }
    long showDelay = rewardPresenter.showDelay;
    // A zero delay runs the task synchronously on the calling thread. Any other value posts it to
    // the UI thread after that delay.
    if (showDelay == 0) {
      showCloseTask.run();
    } else {
      IoUtils.runOnUiThreadDelay(showCloseTask, showDelay);
    }
  }

  @Override
  public final void onClick(View v) {
    if (v == closeButton) {
      PlayableSource playableSource = rewardPresenter.getPlayableSource();
      // The four pendant and action-bar sources send the tap to the playable manager. A null
      // source or any other source finishes playback through the helper.
      if (playableSource != null && (playableSource.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO)
          || playableSource.equals(PlayableSource.PENDANT_CLICK_AUTO)
          || playableSource.equals(PlayableSource.PENDANT_AUTO)
          || playableSource.equals(PlayableSource.ACTIONBAR_CLICK))) {
        RewardPlayableManager.getInstance().handleClick();
      } else {
        RewardPresenterHelper.onPlayCompleted(rewardPresenter);
      }
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    closeButton = findViewById(R.id.ksad_end_close_btn);
    closeButton.setOnClickListener(this);
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    closeButton.setVisibility(View.GONE);
    IoUtils.cancelUiThreadTask(showCloseTask);
  }

}
