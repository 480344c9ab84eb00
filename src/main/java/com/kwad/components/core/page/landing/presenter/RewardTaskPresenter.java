/*
 * Runs the landing page's reward task timer. It shows a countdown text, ticks it down once per
 * second, copies each value into the shared RewardTaskManager and marks the task completed at
 * zero. onCreate resolves the layout and text views, and onBind reads the task seconds from the ad
 * info, pushes them to the manager and schedules the first tick one second later. While the
 * manager reports waiting, the runnable polls every 500 ms without counting. onUnbind cancels the
 * pending tick.
 */
package com.kwad.components.core.page.landing.presenter;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.task.RewardTaskManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateReader;
import com.kwad.sdk.utils.IoUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class RewardTaskPresenter extends BaseRewardPresenter {

    private int mCountdown;
    private View mTaskLayout;
    private TextView mTaskTextView;
    private Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (RewardTaskManager.getInstance().isWaiting()) {
                IoUtils.runOnUiThreadDelay(this, 500L);
                return;
            }
            // Starting from 3, the ticks show 3, 2, 1 and the manager receives 2, 1, 0; the fourth
            // tick takes the completion branch.
            if (mCountdown > 0) {
                mTaskTextView.setText(String.format(StringDecoder.decode(new byte[]{}, 45), mCountdown));
                --mCountdown;
                RewardTaskManager.getInstance().updateCountdown(mCountdown);
                IoUtils.runOnUiThreadDelay(this, 1000L);
            } else {
                // The final text is set, the layout is hidden 500 ms later, and completion is
                // flagged at once without waiting for the hide.
                mTaskTextView.setText(StringDecryptKt.decrypt(new byte[]{}, 185));
                IoUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        mTaskLayout.setVisibility(View.GONE);
                    }
                }, 500L);
                RewardTaskManager.getInstance().setTaskCompleted(true);
            }
        }
    };

    private void showTaskTip() {
        // If onCreate did not find either view, both the tip and the countdown are skipped.
        if (mTaskLayout != null && mTaskTextView != null) {
            mTaskTextView.setText(String.format(StringDecoder.decode(new byte[]{}, 169), mCountdown));
            mTaskLayout.setVisibility(View.VISIBLE);
            IoUtils.runOnUiThreadDelay(mCountdownRunnable, 1000L);
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        // A value of 0 or less sends the first tick straight to the completion branch.
        mCountdown = AdInfoHelper.getRewardTaskSeconds(AdTemplateReader.getAdInfo(mCaller.mAdTemplate));
        RewardTaskManager.getInstance().updateCountdown(mCountdown);
        showTaskTip();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mTaskLayout = findViewById(R.id.ksad_web_reward_task_layout);
        mTaskTextView = (TextView) findViewById(R.id.ksad_web_reward_task_text);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Only the main countdown runnable is cancelled; the delayed hide is a separate anonymous
        // runnable and is not affected.
        IoUtils.cancelRunOnUiThread(mCountdownRunnable);
    }
}
