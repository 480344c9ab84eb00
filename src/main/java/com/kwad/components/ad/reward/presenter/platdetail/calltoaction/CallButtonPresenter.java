/*
 * Shows a call-to-action button on the reward ad detail view once video playback reaches a
 * threshold taken from the ad template, and passes clicks on it to the shared reward presenter's
 * ad-click handling. onCreate finds the button. onBind reads the threshold and registers a
 * progress listener on the shared video controller. Each progress callback may then show the
 * button, and onUnbind removes the listener and hides the button again.
 */
package com.kwad.components.ad.reward.presenter.platdetail.calltoaction;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.components.core.video.MediaPlayProgressListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class CallButtonPresenter extends RewardBasePresenter
        implements View.OnClickListener {
    private TextView callButton;
    private long callButtonShowTime;

    private ApkDownloadHelper mApkDownloadHelper;
    /**
     * Only the current position is used on each progress update; the duration argument is ignored.
     */
    private MediaPlayProgressListener playProgressListener = new MediaPlayProgressListener() {
        @Override
        public final void onMediaPlayProgress(long duration, long currentPosition) {
            checkShowCallButton(currentPosition);
        }
    };

    private void initData() {
        mApkDownloadHelper = rewardPresenter.mApkDownloadHelper;
        callButtonShowTime = AdTemplateHelper.getCallButtonShowTime(rewardPresenter.mAdTemplate);
        // This registration is paired with removeListener in onUnbind.
        rewardPresenter.videoController.addListener(playProgressListener);
    }

    private void showCallButton() {
        // Progress keeps arriving after the threshold, so this check sets the text, click listener
        // and event only once for each visible period; onUnbind hides the button so that it can
        // show again after a rebind.
        if (callButton.getVisibility() == View.VISIBLE) {
            return;
        }
        String callButtonText = AdTemplateHelper.getCallButtonText(rewardPresenter.mAdTemplate);
        callButton.setText(callButtonText);
        callButton.setVisibility(View.VISIBLE);
        callButton.setOnClickListener(this);
        // Posting sends the event notification later, from the view's message queue, instead of
        // inside the progress callback.
        callButton.post(new Task() {
            @Override
            public final void doTask() {
                CallButtonPresenter.this.showCallButtonEvent();
            }
        });
    }

    private void showCallButtonEvent() {
        rewardPresenter.notifyEvent(StringDecoder.decode(new byte[]{}, 151));
    }

    // Shows the call button once playback reaches the configured time
    private void checkShowCallButton(long playedTime) {
        // With a threshold of 3000, a position of 2999 does nothing and any position of 3000 or
        // more shows the button; a threshold of 0 or less shows it on the first callback.
        if (playedTime >= callButtonShowTime) {
            showCallButton();
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        initData();
    }

    @Override
    public final void onClick(View view) {
        // Clicks from other views are ignored; the current play duration is passed along with
        // fixed arguments.
        if (view == callButton) {
            rewardPresenter.handleAdClick(1, view.getContext(), 40, 1,
                    rewardPresenter.videoController.getPlayDuration(), false, null);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        TextView textView = (TextView) findViewById(R.id.ksad_detail_call_btn);
        // Kept in a field because showCallButton, onClick and onUnbind all use it.
        callButton = textView;
        textView.setContentDescription(StringDecryptKt.decrypt2(new byte[]{}, 5));
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        rewardPresenter.videoController.removeListener(playProgressListener);
        callButton.setVisibility(View.GONE);
    }
}
