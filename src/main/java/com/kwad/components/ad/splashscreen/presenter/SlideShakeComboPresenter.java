/*
 * Runs a splash interaction that combines slide and shake gestures. onBind reads the slide
 * settings from the ad data, and a long enough slide on the slide-path view reports a click with
 * its style and distance. A touch on that view inside the button's screen rectangle also reports a
 * click, as does any touch when click-anywhere is enabled. initView and onBind each post a task
 * that records a screen position and sets a ready flag; the button hit test runs only once both
 * flags are set. The shake path mirrors the single-shake presenter: animate, vibrate, stop
 * detection, then report the click. startAnimation staggers the pop-up, border, and arrow
 * animations.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.SlideShakeDataHelper;
import com.kwad.components.ad.splashscreen.SplashCallerContext;
import com.kwad.components.ad.splashscreen.SplashStateListener;
import com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.ad.splashscreen.widget.KsSlideArrowView;
import com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.components.core.webview.tachikoma.report.TachikomaReporter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdInteractionHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.common.ui.DisplayUtils;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

public final class SlideShakeComboPresenter extends BaseInteractionPresenter implements View.OnClickListener, SplashStateListener, ShakeCallback {
    /**
     * Minimum slide length in dp, taken from slideInfo.convertDistance; it stays 0 if reading the
     * config fails.
     */
    private double slideDistance;
    /**
     * Set by the task posted in initView once the button rectangle is known.
     */
    private boolean buttonReady = false;
    /**
     * Set by the task posted in onBind once the slide view's screen offset is known.
     */
    private boolean slideReady = false;
    private AdMatrixInfo.SplashSlideInfo slideInfo;
    private AdInfo mAdInfo;
    private View comboLayout;
    private TextView mainTextView;
    private TextView subTextView;

    private KsSlidePopUpView slidePopUpView;
    private KsSplashSlidePathView slidePathView;
    private ImageView buttonBackgroundView;
    /**
     * Screen offset of the slide-path view, added to touch coordinates that arrive relative to
     * that view.
     */
    private float slidePathX;
    private float slidePathY;
    /**
     * Button rectangle in screen coordinates, the same space as the shifted touch point.
     */
    private float shakeX;
    private float shakeY;
    private float shakeWidth;
    private float shakeHeight;
    private KsShakeView shakeView;
    private ShakeDetector shakeDetector;
    private Vibrator vibrator;
    private KsButtonBorderSpreadView buttonSpreadView;
    private KsSlideArrowView topArrowView;
    private KsSlideArrowView bottomArrowView;
    private SlideShakeDataHelper dataHelper;
    private long mStartTime;

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        Logger2.d(oooO000.oooO000(new byte[]{}, 105),
            GfKj.oooO000(new byte[]{}, 72));
        if (mCallerContext != null) {
            mCallerContext.removeStateListener(this);
        }
        if (shakeView != null) {
            shakeView.stopAnimation();
        }
    }

    @Override
    public final void onBind() {
        // The timestamp is taken before super.onBind, so the measured render duration includes
        // whatever that call does.
        mStartTime = android.os.SystemClock.elapsedRealtime();
        super.onBind();
        // An early return here skips listener registration and all slide handling.
        if (mCallerContext == null) {
            return;
        }
        final View rootView = getRootView();
        if (rootView == null) {
            return;
        }
        rootView.post(new Task() {
            @Override
            public final void doTask() {
                if (mCallerContext != null) {
                    mCallerContext.interactionRenderDuration = SystemClock.elapsedRealtime() - mStartTime;
                }
            }
        });

        mCallerContext.addStateListener(this);
        final AdTemplate adTemplate = mCallerContext.mAdTemplate;
        final AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        mAdInfo = adInfo;

        try {
            // A null anywhere in this chain throws, and the catch below logs it, leaving slideInfo
            // and the slide listener unset.
            slideInfo = adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
            slideDistance = slideInfo.convertDistance;

            final ViewStub slideStubView = (ViewStub) findViewById(R.id.ksad_splash_slideTouchView);
            if (slideStubView != null) {
                slidePathView = (KsSplashSlidePathView) slideStubView.inflate();
            } else {
                slidePathView = (KsSplashSlidePathView) findViewById(R.id.ksad_splash_slideview_root);
            }

            if (slidePathView != null) {
                slidePathView.setOnSlideTouchListener(new KsSplashSlidePathView.OnSlideTouchListener() {
                    @Override
                    public final void onSlide(float startX, float startY, float endX, float endY) {
                        // Straight-line drag length in pixels, for example a drag from (0,0) to
                        // (300,400) gives 500 px, which is then converted with px2dip before the
                        // comparison.
                        final double distance = Math.sqrt(Math.pow(endX - startX, 2) + Math.pow(endY - startY, 2));
                        final float slidePx = DisplayUtils.px2dip(getSafeContext(), (float) distance);
                        // Only a slide that reaches the configured distance (in dp) counts
                        if (slidePx >= slideDistance) {
                            if (mCallerContext != null) {
                                mCallerContext.handleClickWithLog(1, getSafeContext(), 153, 2, new SplashCallerContext.LogAppender() {
                                    @Override
                                    public final void appendLog(@NonNull AdLogBuilder builder) {
                                        // Logs the configured style and the converted distance
                                        // truncated to an int.
                                        builder.setStyle(slideInfo.style);
                                        builder.setSlideDistance((int) slidePx);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public final void onTouch(android.view.MotionEvent event) {
                        // Once both positions are known, a touch inside the button area counts as a click
                        if (buttonReady && slideReady) {
                            // Example: with the slide view at screen (0,200), a touch at (50,100)
                            // becomes (50,300), which falls inside a button spanning x 20–220 and
                            // y 250–350.
                            float fixedX = event.getX() + slidePathX;
                            float fixedY = event.getY() + slidePathY;

                            if (fixedX >= shakeX && fixedX <= shakeX + shakeWidth &&
                                    fixedY >= shakeY && fixedY <= shakeY + shakeHeight) {
                                notifySlideAction();
                                return;
                            }
                        }
                        // A touch outside the button, or before both positions are known, counts
                        // only when click-anywhere is enabled for this ad.
                        if (SplashCallerContext.isClickAnywhereEnabled(mAdInfo)) {
                            notifySlideAction();
                        }
                    }
                });

                // Posted so the location is read after the view has been laid out; before then
                // slideReady stays false.
                slidePathView.post(new Task() {
                    @Override
                    public final void doTask() {
                        int[] location = new int[2];
                        slidePathView.getLocationOnScreen(location);
                        slidePathX = location[0];
                        slidePathY = location[1];
                        slideReady = true;
                    }
                });
            }

        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    private void notifySlideAction() {
        if (mCallerContext != null) {
            // Reports a click with arguments 53 and 2, unlike the 153 used for a completed slide.
            mCallerContext.handleClick(1, getSafeContext(), 53, 2);
        }
    }

    @Override
    public final void startAnimation() {
        shakeView.post(new Task() {
            @Override
            public final void doTask() {
                shakeView.startIdleAnimation();
            }
        });
        slidePopUpView.post(new Task() {
            @Override
            public final void doTask() {
                slidePopUpView.startPopUpAnimation();
            }
        });

        // The border starts after 300 ms, the bottom arrow after 800 ms and the top arrow after
        // 1000 ms; the pop-up and shake icon start as soon as their posted tasks run.
        buttonSpreadView.postDelayed(new Task() {
            @Override
            public final void doTask() {
                buttonSpreadView.startAnimation();
            }
        }, 300);
        topArrowView.postDelayed(new Task() {
            @Override
            public final void doTask() {
                topArrowView.startAnimation();
            }
        }, 1000);
        bottomArrowView.postDelayed(new Task() {
            @Override
            public final void doTask() {
                bottomArrowView.startAnimation();
            }
        }, 800);
    }

    @Override
    public final void initView() {
        final Context context = getSafeContext();
        if (context != null) {
            vibrator = (Vibrator) context.getSystemService(GfKj.oooO000(new byte[]{}, 238));
        }

        // A ViewStub leaves the hierarchy after inflation, so a repeat call falls back to the
        // already inflated root id.
        final ViewStub stubView = (ViewStub) findViewById(R.id.ksad_shake_combo_layout);
        if (stubView != null) {
            comboLayout = stubView.inflate();
        } else {
            comboLayout = findViewById(R.id.ksad_shake_combo_root);
        }

        slidePopUpView = (KsSlidePopUpView) findViewById(R.id.ksad_shake_combo_slide_popup_view);
        mainTextView = (TextView) findViewById(R.id.ksad_shake_combo_shake_main_text);
        subTextView = (TextView) findViewById(R.id.ksad_shake_combo_sub_text);
        shakeView = (KsShakeView) findViewById(R.id.ksad_shake_combo_shake_icon);

        topArrowView = (KsSlideArrowView) findViewById(R.id.ksad_shake_combo_slide_arrow_top);
        bottomArrowView = (KsSlideArrowView) findViewById(R.id.ksad_shake_combo_slide_arrow_bottom);
        buttonSpreadView = (KsButtonBorderSpreadView) findViewById(R.id.ksad_shake_combo_button_spread);

        buttonBackgroundView = (ImageView) findViewById(R.id.ksad_shake_combo_button_background);

        // The button's screen rectangle can only be read after layout, so it is captured in a
        // posted task that then sets buttonReady.
        buttonBackgroundView.post(new Task() {
            @Override
            public final void doTask() {
                final int[] location = new int[2];
                buttonBackgroundView.getLocationOnScreen(location);

                shakeX = location[0];
                shakeY = location[1];
                shakeWidth = buttonBackgroundView.getWidth();
                shakeHeight = buttonBackgroundView.getHeight();
                buttonReady = true;
            }
        });

        topArrowView.setAnimationDelayTime(500);
        bottomArrowView.setAnimationDelayTime(500);
    }

    @Override
    public final void onInteractionEnd() {
        if (shakeDetector != null) {
            shakeDetector.stopMonitoring(getSafeContext());
        }
    }

    @Override
    public final void bindData() {
        final AdTemplate adTemplate = mCallerContext.mAdTemplate;
        final AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        // Builds the sub-title helper with type 9, where the single-shake presenter passes 2.
        dataHelper = SlideShakeDataHelper.create(adTemplate, adInfo, mCallerContext.mApkDownloadHelper, 9);

        if (mainTextView != null) {
            mainTextView.setText(AdInteractionHelper.getShakeTitle(adInfo));
        }

        if (subTextView != null) {
            subTextView.setText(dataHelper.getSubTitle());
        }
    }

    @Override
    public final void reportInteraction() {
        AdLogReporter.reportInteraction(mCallerContext.mAdTemplate);
    }

    @Override
    public final void showInteractionView() {
        if (comboLayout != null && mCallerContext != null) {
            comboLayout.setVisibility(View.VISIBLE);
            AdLogReporter.reportShow(mCallerContext.mAdTemplate, 199, null);
            TachikomaReporter.getInstance().onShow(199);
        }
    }

    @Override
    public final void onStateChanged(int retureType) {
    }

    @Nullable
    public final Context getSafeContext() {
        // getContext is wrapped in a catch for any Throwable. If it yields nothing, the combo
        // layout's context is used, and the result is null when neither exists.
        Context context = null;
        try {
            context = getContext();
        } catch (Throwable throwable) {
            Logger2.printStackTrace(throwable);
        }

        if (context == null && comboLayout != null) {
            return comboLayout.getContext();
        }

        return context;
    }

    @Override
    public final void onClick(View v) {
        // Handles clicks from whichever views have this listener, which here is the shake icon set
        // in initShakeDetector.
        if (mCallerContext != null) {
            mCallerContext.handleClick(1, getSafeContext(), 158, 1);
        }
    }

    @Override
    public final void onShake(final double shakeValue) {
        final boolean shown = AdDialog.isAnyShowing();
        // A shake is ignored while any AdDialog is showing or the interaction state is inactive.
        if (mCallerContext.interactionState.isActive() && !shown) {
            // The click and its shake value are reported only when the animation ends, and then
            // the idle animation resumes.
            shakeView.playShakeAnimation(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mCallerContext != null) {
                        mCallerContext.handleClickWithLog(1, getSafeContext(), 157, 2, new SplashCallerContext.LogAppender() {
                            @Override
                            public final void appendLog(@NonNull AdLogBuilder builder) {
                                builder.setShakeValue(shakeValue);
                            }
                        });
                    }
                    shakeView.startIdleAnimation();
                }
            });
            IoUtils.vibrate(getSafeContext(), vibrator);
            // Detection stops immediately so repeated shakes during the animation cannot trigger
            // again.
            stopShakeDetect();
        }
    }

    @Override
    public final void initShakeDetector() {
        // An existing detector is reused with the freshly read threshold instead of being rebuilt.
        final float shakeThreshold = AdInteractionHelper.getShakeThreshold(mCallerContext.mAdTemplate);
        if (shakeDetector == null) {
            shakeDetector = new ShakeDetector(shakeThreshold);
            shakeDetector.setListener(this);
        } else {
            shakeDetector.setThreshold(shakeThreshold);
        }
        // The shake icon gets its click listener here rather than in initView, so taps on it do
        // nothing until this method has run.
        if (shakeView != null) {
            shakeView.setOnClickListener(this);
        }
    }

    @Override
    public final void startShakeDetect() {
        if (shakeDetector != null) {
            shakeDetector.startMonitoring(getSafeContext());
        }
    }

    @Override
    public final void stopShakeDetect() {
        if (shakeDetector != null) {
            shakeDetector.stopMonitoring(getSafeContext());
        }
    }

    @Override
    public final void updateActionText(int type, String text) {
        if (subTextView != null) {
            // Type 2 shows the text as it is, every other type gets a prefix
            if (type != 2) {
                text = GfKj.oooO000(new byte[]{}, 42) + text;
            }
            subTextView.setText(text);
        }
    }
}
