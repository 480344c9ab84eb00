/*
 * Runs a splash-screen shake interaction. initView inflates or finds the shake layout, grabs the
 * vibrator and starts a render-time measurement. bindData fills the sub-title and icon, attaches a
 * gesture helper and registers this class as a state listener. A ShakeDetector built in
 * initShakeDetector calls onShake, which animates, vibrates, stops detection and reports a click
 * once the animation ends. Taps and slides on the shake view also reach
 * mCallerContext.handleClick. initView must run before bindData, which dereferences shakeView.
 * initShakeDetector must run before start/stopShakeDetect, which otherwise do nothing.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ad.splashscreen.SlideShakeDataHelper;
import com.kwad.components.ad.splashscreen.SplashCallerContext;
import com.kwad.components.ad.splashscreen.SplashStateListener;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.components.core.webview.tachikoma.report.TachikomaReporter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdInteractionHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.widget.ViewGestureHelper;
import com.kwad.sdk.widget.ViewGestureListener;
import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

public final class ShakePresenter extends BaseInteractionPresenter implements View.OnClickListener, SplashStateListener, ShakeCallback, ViewGestureListener {
  private TextView subTextView;
  private KsShakeView shakeView;
  private ShakeDetector shakeDetector;
  private Vibrator vibrator;
  private SlideShakeDataHelper dataHelper;
  /**
   * Read from the template in bindData; while false, onViewSlide ignores slides.
   */
  private boolean interactive;
  private ViewGroup shakeLayout;
  /**
   * Elapsed-realtime stamp taken in initView and read later by the posted render-duration task.
   */
  private long mStartTime;

  @Override
  public final void onUnbind() {
    super.onUnbind();
    Logger2.d(oooO000.oooO000(new byte[]{}, 140),
        GfKj.oooO000(new byte[]{}, 186));
    if (mCallerContext != null) {
      // Undoes the addStateListener call made in bindData.
      mCallerContext.removeStateListener(this);
    }
    if (shakeView != null) {
      shakeView.stopAnimation();
    }
  }

  @Override
  public final void startAnimation() {
    // Posting queues the idle animation on the view's message queue instead of starting it in the
    // caller's frame.
    shakeView.post(new Task() {
      @Override
      public final void doTask() {
        shakeView.startIdleAnimation();
      }
    });
  }

  @Override
  public final void initView() {
    mStartTime = SystemClock.elapsedRealtime();
    // The posted task runs only after work already queued on the root view, so the difference
    // covers the time from initView until then.
    getRootView().post(new Task() {
      @Override
      public final void doTask() {
        mCallerContext.interactionRenderDuration = SystemClock.elapsedRealtime() - mStartTime;
      }
    });
    Context context = getContext();
    if (context != null) {
      // The vibrator stays null when there is no context; onShake still passes it to
      // IoUtils.vibrate.
      vibrator = (Vibrator) context.getSystemService(GfKj.oooO000(new byte[]{}, 128));
    }

    // A ViewStub leaves the hierarchy once inflated, so a second initView finds no stub and falls
    // back to the already inflated root id.
    ViewStub shakeStubView = (ViewStub) findViewById(R.id.ksad_shake_layout);

    if (shakeStubView != null) {
      shakeLayout = (ViewGroup) shakeStubView.inflate();
    } else {
      shakeLayout = (ViewGroup) findViewById(R.id.ksad_shake_root);
    }
    // shakeLayout is dereferenced without a check, so one of the two ids must resolve.
    subTextView = shakeLayout.findViewById(R.id.ksad_shake_action);
    shakeView = shakeLayout.findViewById(R.id.ksad_shake_view);
    shakeView.setOnClickListener(this);
  }

  @Override
  public final void onInteractionEnd() {
    if (shakeDetector != null) {
      shakeDetector.stopMonitoring(getContext());
    }
  }

  @Override
  public final void bindData() {
    final AdInfo adInfo = AdInfoHelper2.getAdInfo(mCallerContext.mAdTemplate);
    dataHelper = SlideShakeDataHelper.create(mCallerContext.mAdTemplate, adInfo, mCallerContext.mApkDownloadHelper,
        2);
    interactive = AdTemplateHelper.isInteractive(mCallerContext.mAdTemplate);

    // The helper keeps this class as its listener, routing slides to onViewSlide and taps to
    // onViewClick; the instance itself is not stored.
    new ViewGestureHelper(shakeView.getContext(), shakeView, this);

    mCallerContext.addStateListener(this);

    if (subTextView != null) {
      subTextView.setText(dataHelper.getSubTitle());
    }
    if (shakeView != null) {
      shakeView.setIconType(dataHelper.getIconType());
    }
  }

  @Override
  public final void reportInteraction() {
    AdLogReporter.reportInteraction(mCallerContext.mAdTemplate);
  }

  @Override
  public final void showInteractionView() {
    if (shakeLayout != null && mCallerContext != null) {
      shakeLayout.setVisibility(View.VISIBLE);
      AdLogReporter.reportShow(mCallerContext.mAdTemplate, 185, null);
      TachikomaReporter.getInstance().onShow(185);
    }
  }

  @Override
  public final void onStateChanged(final int retureType) {
  }

  @Override
  public final void onClick(View view) {
    Logger2.d(GfKj.oooO000(new byte[]{}, 246),
        GfKj.oooO000(new byte[]{}, 226) + view);
    // Only clicks on the shake view count, and only when the ad allows clicks.
    if (view.equals(shakeView)) {
      if (mCallerContext != null && mCallerContext.mAdTemplate != null && AdInteractionHelper.isClickEnabled(AdInfoHelper2.getAdInfo(mCallerContext.mAdTemplate))) {
        mCallerContext.handleClick(1, getContext(), 158, 1);
      }
    }
  }

  @Override
  public final void onShake(final double shakeValue) {
    // A shake is ignored while any AdDialog is showing or the interaction state is inactive.
    final boolean shown = AdDialog.isAnyShowing();
    if (mCallerContext.interactionState.isActive() && !shown) {
      // The click is reported only when the shake animation ends, carrying the shake value into
      // the log, and then the idle animation resumes.
      shakeView.playShakeAnimation(new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          if (mCallerContext != null) {
            mCallerContext.handleClickWithLog(1, getContext(), 157, 2, new SplashCallerContext.LogAppender() {
              @Override
              public final void appendLog(@NonNull AdLogBuilder builder) {
                builder.setShakeValue(shakeValue);
              }
            });
          }
          shakeView.startIdleAnimation();
        }
      });
      IoUtils.vibrate(getContext(), vibrator);
      // Detection stops at once, so further shakes during the animation cannot fire again; nothing
      // in this class restarts it.
      stopShakeDetect();
    }
  }

  @Override
  public final void initShakeDetector() {
    // The threshold is re-read on every call, and an existing detector is reused with the new
    // value.
    final float shakeThreshold = AdInteractionHelper.getShakeThreshold(mCallerContext.mAdTemplate);
    if (shakeDetector == null) {
      shakeDetector = new ShakeDetector(shakeThreshold);
      shakeDetector.setListener(this);
    } else {
      shakeDetector.setThreshold(shakeThreshold);
    }
  }

  @Override
  public final void startShakeDetect() {
    if (shakeDetector != null) {
      shakeDetector.startMonitoring(getContext());
    }
  }

  @Override
  public final void stopShakeDetect() {
    if (shakeDetector != null) {
      shakeDetector.stopMonitoring(getContext());
    }
  }

  @Override
  public final void onViewSlide(final View view) {
    Logger2.d(GfKj.oooO000(new byte[]{}, 12),
        oooO000.oooO000(new byte[]{}, 101) + interactive);
    if (!interactive) {
      return;
    }

    if (mCallerContext != null) {
      mCallerContext.handleClick(1, view.getContext(), 153, 1);
    }
  }

  @Override
  public final void onViewClick(View view) {
    Logger2.d(oooO000.oooO000(new byte[]{}, 119),
        oooO000.oooO000(new byte[]{}, 59) + view);

    if (!AdInteractionHelper.isClickEnabled(AdInfoHelper2.getAdInfo(mCallerContext.mAdTemplate))) {
      return;
    }

    if (mCallerContext != null) {
      mCallerContext.handleClick(1, getContext(), 158, 1);
    }
  }

  @Override
  public final void updateActionText(int type, String text) {
    if (subTextView != null) {
      // Type 2 shows the text as it is, every other type gets a prefix
      if (type != 2) {
        text = oooO000.oooO000(new byte[]{}, 138) + text;
      }
      subTextView.setText(text);
    }
  }
}
