/*
 * Shows a minutes and seconds countdown tip on the reward landing page and, when it runs out,
 * switches the tip text and asks the registered RewardVerifyListener to notify reward
 * verification. onCreate looks up the tip views, and onBind registers an activity listener, loads
 * the start value from SDK config and calls showOpenTip. showOpenTip either shows a finished
 * message, if the template's reward was already verified, or schedules the countdown runnable. The
 * runnable reschedules itself every 1000 ms, and while mPaused is set it polls every 500 ms
 * without counting. onUnbind unregisters the listener and cancels the pending runnable.
 */
package com.kwad.components.core.page.landing.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.verify.RewardVerifyListener;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.lifecycle.ActivityListener;
import com.kwad.sdk.core.lifecycle.ActivityListenerAdapter;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.utils.IoUtils;
import com.xfm.og.StringDecoder;

public final class RewardCountdownPresenter extends BaseRewardPresenter {

    private LinearLayout mOpenTipLayout;
    private TextView mOpenDescView;
    private TextView mMinuteView;
    private TextView mColonView;
    private TextView mSecondView;

    /**
     * Set and cleared by mActivityListener; while true the runnable keeps rescheduling itself
     * without touching mRemainSeconds.
     */
    private boolean mPaused = false;
    private boolean mVerifyNotified = false;
    /**
     * Seconds left, loaded in onBind and decremented once per tick after the display is redrawn.
     */
    private int mRemainSeconds;
    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Hold the countdown while the activity is paused
            if (mPaused) {
                IoUtils.runOnUiThreadDelay(this, 500L);
                return;
            }
            // At zero or below the time fields are hidden and the listener is notified; no further
            // tick is scheduled, so the countdown ends here.
            if (mRemainSeconds <= 0) {
                mOpenDescView.setText(StringDecoder.decode(new byte[]{}, 22));
                mMinuteView.setVisibility(View.GONE);
                mColonView.setVisibility(View.GONE);
                mSecondView.setVisibility(View.GONE);
                final RewardVerifyListener rewardVerifyListener = ComponentManager.getComponent(RewardVerifyListener.class);
                if (rewardVerifyListener != null && !mVerifyNotified) {
                    rewardVerifyListener.notifyRewardVerify();
                }
            } else {
                // The display is redrawn before the decrement, so starting at 3 it reads 3 (from
                // showOpenTip), 3, 2, 1, and the finished state appears on the fourth tick.
                updateTimeText();
                IoUtils.runOnUiThreadDelay(this, 1000L);
            }
            --mRemainSeconds;
        }
    };

    /**
     * When the template's mRewardVerifyCalled flag is already set, the tip goes straight to its
     * finished state and no countdown is scheduled.
     */
    private void showOpenTip() {
        mOpenTipLayout.setVisibility(View.VISIBLE);
        if (mCaller.mAdTemplate.mRewardVerifyCalled) {
            mOpenDescView.setText(StringDecoder.decode(new byte[]{}, 87));
            mMinuteView.setVisibility(View.GONE);
            mColonView.setVisibility(View.GONE);
            mSecondView.setVisibility(View.GONE);
        } else {
            updateTimeText();
            IoUtils.runOnUiThreadDelay(mCountdownRunnable, 1000L);
        }
    }

    private void updateTimeText() {
        mMinuteView.setText(formatMinutes());
        mSecondView.setText(formatSeconds());
    }

    /**
     * Whole minutes of mRemainSeconds; values below 10 get the decoded prefix, so 125 seconds
     * yields 2 minutes returned as prefix plus "2".
     */
    private String formatMinutes() {
        final int minutes = mRemainSeconds / 60;
        if (minutes >= 10) {
            return Integer.toString(minutes);
        }
        return StringDecoder.decode(new byte[]{}, 226) + minutes;
    }

    /**
     * Seconds past the whole minutes, padded the same way: 125 seconds yields 5.
     */
    private String formatSeconds() {
        final int seconds = mRemainSeconds % 60;
        if (seconds >= 10) {
            return Integer.toString(seconds);
        }
        return StringDecoder.decode(new byte[]{}, 249) + seconds;
    }

    @Override
    public void onBind() {
        super.onBind();
        ActivityMonitor.initMonitor();
        // The listener is registered before the first tick is scheduled, so a pause during the
        // first second already holds the countdown.
        ActivityMonitor.register(mActivityListener);
        mRemainSeconds = SdkConfigAccessor.getRewardCountdownSeconds();
        showOpenTip();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The views are resolved here, so onCreate must precede onBind; showOpenTip and the
        // runnable use them without null checks.
        mOpenTipLayout = (LinearLayout) findViewById(R.id.ksad_reward_land_page_open_tip);
        mOpenDescView = (TextView) findViewById(R.id.ksad_reward_land_page_open_desc);
        mMinuteView = (TextView) findViewById(R.id.ksad_reward_land_page_open_minute);
        mColonView = (TextView) findViewById(R.id.ksad_reward_land_page_open_colon);
        mSecondView = (TextView) findViewById(R.id.ksad_reward_land_page_open_second);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        ActivityMonitor.initMonitor();
        ActivityMonitor.unregister(mActivityListener);
        // Cancelling stops the self-rescheduling loop, including the 500 ms pause polling, once
        // the presenter is unbound.
        IoUtils.cancelRunOnUiThread(mCountdownRunnable);
    }

    /**
     * The generic onPaused and onResumed callbacks cast their argument to Activity and forward it
     * to the typed callbacks, which toggle mPaused.
     */
    private final ActivityListener mActivityListener = new ActivityListenerAdapter() {
        @Override
        public void onPaused(Object object) {
            onActivityPaused((Activity) object);
        }

        @Override
        public void onResumed(Object object) {
            onActivityResumed((Activity) object);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            mPaused = true;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            mPaused = false;
        }
    };
}
