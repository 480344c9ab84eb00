/*
 * Shows the app-info card and side area of a rewarded ad with a download helper attached. It
 * grants the reward once the advertised app is installed and the user comes back after staying
 * away long enough. onBind reads the delay from RewardConfig, registers foreground, reward-verify
 * and app-status listeners, and creates a RewardTaskGroup shared as
 * adRewardPresenter.rewardTaskGroup. onAppInstalled marks play complete for the matching package.
 * Foreground changes then record or compare a background timestamp, complete the delay task,
 * notify verification and show a toast. onUnbind removes all three listeners, releases the
 * presenters and clears the shared group.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.verify.RewardVerifyListener;
import com.kwad.components.ad.reward.liveSubscribe.ApkInfoCard;
import com.kwad.components.ad.reward.liveSubscribe.H5CardListener;
import com.kwad.components.ad.reward.liveSubscribe.H5CardPresenter;
import com.kwad.components.ad.reward.liveSubscribe.RightAreaWebPresenter;
import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.ad.reward.task.RewardTaskFactory;
import com.kwad.components.ad.reward.task2.RewardTaskGroup;
import com.kwad.sdk.R;
import com.kwad.sdk.app.AppStatusListener;
import com.kwad.sdk.app.AppStatusMonitor;
import com.kwad.sdk.core.lifecycle.ActivityListener;
import com.kwad.sdk.core.lifecycle.ActivityListenerAdapter;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.callback.JsCallListener;
import com.kwad.sdk.core.webview.handler.data.TemplateResponse;
import com.kwad.sdk.utils.FeatureUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ToastHelper;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.ViewGestureHelper;
import com.kwad.sdk.widget.ViewGestureListener;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class ApkInfoDownloadPresenter extends RewardBasePresenter implements ApkInfoCard.ClickListener, AppStatusListener, JsCallListener, ViewGestureListener {
    private static float sCardRatio = 0.4548105f;
    /**
     * Set in onBind; onAppInstalled compares its package name against each reported install.
     */
    private AdInfo mAdInfo;
    /**
     * Same object as adRewardPresenter.rewardTaskGroup. onForegroundChanged dereferences it, so
     * foreground callbacks rely on onBind having created it.
     */
    private RewardTaskGroup rewardStateHelper;
    @Nullable
    private ViewGroup apkInfoArea;
    @Nullable
    private RightAreaWebPresenter rightAreaWebPresenter;
    private ViewGroup cardNativeContainer;
    private H5CardPresenter cardH5Presenter;
    private ApkInfoCard cardPresenter;
    @Nullable
    private ApkInfoCard areaPresenter;
    /**
     * Default of 15 seconds, replaced in onBind by RewardConfig.getDelaySeconds().
     */
    private int rewardDelaySec = 15;
    /**
     * -1 means no timestamp has been recorded yet; isRewardTimeReached returns false until a value
     * is stored.
     */
    private long lastBackgroundTime = -1;
    /**
     * Becomes true only after the success toast, so the other toast can appear on every return
     * until then.
     */
    private boolean hasShownToast = false;
    /**
     * The main card resumes only while the reward ad is available; the area card resumes whenever
     * it exists.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void notifyRewardVerify() {
            if (ApkInfoDownloadPresenter.this.cardPresenter != null && AdRewardPresenter.isRewardAdAvailable(ApkInfoDownloadPresenter.this.adRewardPresenter.mAdTemplate)) {
                ApkInfoDownloadPresenter.this.cardPresenter.onResume();
            }
            if (ApkInfoDownloadPresenter.this.areaPresenter != null) {
                ApkInfoDownloadPresenter.this.areaPresenter.onResume();
            }
        }
    };
    /**
     * Forwards activity background and foreground events to onForegroundChanged with false and
     * true.
     */
    private ActivityListener foregroundListener = new ActivityListenerAdapter() {
        @Override
        public final void onBackToBackground() {
            super.onBackToBackground();
            onForegroundChanged(false);
        }

        @Override
        public final void onBackToForeground() {
            super.onBackToForeground();
            onForegroundChanged(true);
        }
    };

    private void onForegroundChanged(boolean z) {
        // The install check runs on the group before isPlayCompleted is read below.
        RewardTaskGroup.routeInstallCheck(this.rewardStateHelper, getContext(), this.adRewardPresenter.mAdTemplate);
        // Once play is complete, leaving records the time and returning checks it. With a 15s
        // delay, leaving at t=0 and returning at t=20s gives 20000 > 15000, so the reward
        // completes. Returning at t=10s shows the other toast and keeps the timestamp, so a later
        // return can still succeed.
        if (this.rewardStateHelper.isPlayCompleted()) {
            if (z) {
                boolean isRewardTimeReached = isRewardTimeReached();
                if (isRewardTimeReached) {
                    RewardTaskGroup rewardTaskGroup2 = this.rewardStateHelper;
                    // The isCompleted check stops a second return from completing the delay and
                    // notifying verification again.
                    if (rewardTaskGroup2 != null && !rewardTaskGroup2.isCompleted()) {
                        rewardTaskGroup2.completeDelay();
                        RewardVerifyManager.getInstance().notifyRewardVerify();
                        this.adRewardPresenter.rewardVerifyListener.onRewardVerify();
                    }
                }
                showToast(isRewardTimeReached);
                return;
            }
            // Each trip to the background overwrites the timestamp, so elapsed time counts from
            // the most recent departure.
            this.lastBackgroundTime = System.currentTimeMillis();
            return;
        }
        // Before play is complete, returning shows the not-yet-reached toast and leaving does
        // nothing.
        if (z) {
            showToast(false);
        }
    }

    private void showToast(boolean z) {
        Logger2.d(StringDecoder.decode(new byte[0], 248), StringDecoder.decode(new byte[0], 101) + this.hasShownToast + StringDecoder.decode(new byte[0], 67) + z);
        // After a true call has shown its toast, every later call returns here. A false call
        // leaves the flag false.
        if (this.hasShownToast) {
            return;
        }
        this.hasShownToast = z;
        byte[] bytes;
        String toastText;
        if (z) {
            bytes = new byte[]{53, 109, 102, 73, 73, 76, 52, 99, 52, 102, 90, 88, 51, 49, 90, 48, 50, 82, 110, 97,
                    112, 90, 117, 57, 43, 84, 120, 122, 103, 79, 101, 67, 84, 88, 87, 114, 80, 68, 119, 79,
                    75, 89, 119, 84, 121, 119, 99, 78, 89, 65, 70, 70, 101, 47, 55, 48, 89, 54, 68, 90,
                    88, 81, 61, 61, 10};
            toastText = StringDecryptKt.decrypt(bytes, 240);
        } else {
            bytes = new byte[]{53, 88, 98, 54, 69, 111, 115, 49, 121, 78, 57, 122, 43, 110, 57, 73, 53, 66, 98, 48,
                    104, 73, 97, 110, 52, 68, 86, 77, 115, 118, 54, 68, 82, 87, 71, 48, 73, 68, 48, 53,
                    70, 73, 99, 76, 51, 104, 111, 113, 83, 103, 116, 77, 99, 43, 118, 51, 89, 52, 98, 118,
                    97, 119, 61, 61, 10};
            toastText = StringDecryptKt.decrypt(bytes, 216);
        }
        ToastHelper.showToast(getContext(), toastText);
    }

    /**
     * The third argument is 1 for web-card taps and 153 for native ones; the area argument is
     * always 1.
     */
    private void reportRewardClick(boolean z) {
        this.adRewardPresenter.handleAdClick(1, getContext(), z ? 1 : 153, 1);
    }

    // True once the user has been away from the ad longer than the configured delay.
    private boolean isRewardTimeReached() {
        Logger2.d(StringDecryptKt.decrypt(new byte[0], 139), StringDecryptKt.decrypt(new byte[0], 221) + this.lastBackgroundTime);
        // The comparison is strict, so with a 15s delay an absence of exactly 15000 ms does not
        // qualify.
        if (this.lastBackgroundTime < 0) {
            return false;
        }
        return System.currentTimeMillis() - this.lastBackgroundTime > ((long) (this.rewardDelaySec * 1000));
    }

    @Override
    public final void onBind() {
        super.onBind();
        Logger2.d(StringDecoder.decode(new byte[0], 15), StringDecryptKt.decrypt(new byte[0], 48));
        // Everything below depends on the template enabling the reward ad. Otherwise no listener
        // is registered and no group is created.
        if (AdRewardPresenter.isRewardAdEnabled(this.adRewardPresenter.mAdTemplate)) {
            AdInfo adInfo = AdInfoHelper2.getAdInfo(this.adRewardPresenter.mAdTemplate);
            this.mAdInfo = adInfo;
            this.rewardDelaySec = RewardConfig.getDelaySeconds();
            // init is called before register, and onUnbind repeats init before unregister.
            ActivityMonitor.init();
            ActivityMonitor.register(this.foregroundListener);
            RewardVerifyManager.getInstance().addListener(this.mRewardVerifyListener);
            RewardTaskGroup createTaskGroup = RewardTaskFactory.createTaskGroup();
            this.rewardStateHelper = createTaskGroup;
            this.adRewardPresenter.rewardTaskGroup = createTaskGroup;
            // A first install check runs at bind time, before any foreground change arrives.
            RewardTaskGroup.routeInstallCheck(createTaskGroup, getContext(), this.adRewardPresenter.mAdTemplate);
            AdBaseFrameLayout adBaseFrameLayout = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
            this.apkInfoArea = viewGroup;
            if (viewGroup != null) {
                // 8 is View.GONE, so the side area starts hidden.
                viewGroup.setVisibility(8);
                ApkInfoCard apkInfoCard = new ApkInfoCard(this.apkInfoArea);
                this.areaPresenter = apkInfoCard;
                // The download helper goes to the native area card and also to the right-side web
                // presenter below.
                apkInfoCard.setApkDownloadHelper(this.adRewardPresenter.mApkDownloadHelper);
                this.areaPresenter.setClickListener(this);
                this.areaPresenter.bind(this.adRewardPresenter.mAdTemplate, false);
                ((KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container)).setWidthBasedRatio(false);
                KsAdWebView ksAdWebView = (KsAdWebView) findViewById(R.id.ksad_right_area_webview);
                RightAreaWebPresenter rightAreaWebPresenter = new RightAreaWebPresenter(ksAdWebView, this.apkInfoArea, this.adRewardPresenter.mApkDownloadHelper, this);
                this.rightAreaWebPresenter = rightAreaWebPresenter;
                rightAreaWebPresenter.bind(this.adRewardPresenter.mAdTemplate, adBaseFrameLayout);
            }
            // Registers for app install and removal events; installs are handled in
            // onAppInstalled.
            AppStatusMonitor.getInstance().addListener(this);
            initApkInfoCard(adBaseFrameLayout);
        }
    }

    private void initApkInfoCard(AdBaseFrameLayout adBaseFrameLayout) {
        getContext();
        // When the gate is off, the stub stays uninflated and cardPresenter and cardH5Presenter
        // remain null.
        if (!FeatureUtils.isApkInfoCardEnabled()) {
            Logger2.d(StringDecoder.decode(new byte[0], 237), StringDecoder.decode(new byte[0], 78));
            return;
        }
        ((ViewStub) findViewById(R.id.ksad_reward_apk_info_stub)).inflate();
        this.cardNativeContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        this.cardNativeContainer.setClickable(true);
        new ViewGestureHelper(this.cardNativeContainer, this);
        final KSFrameLayout kSFrameLayout = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        kSFrameLayout.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));
        float dimension = getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_height);
        kSFrameLayout.post(new Task() {
            @Override
            public final void doTask() {
                kSFrameLayout.getHeight();
            }
        });
        this.cardNativeContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        ApkInfoCard apkInfoCard = new ApkInfoCard(this.cardNativeContainer);
        this.cardPresenter = apkInfoCard;
        apkInfoCard.setApkDownloadHelper(this.adRewardPresenter.mApkDownloadHelper);
        this.cardPresenter.setClickListener(this);
        this.cardPresenter.bind(this.adRewardPresenter.mAdTemplate, false);
        KsAdWebView ksAdWebView = (KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5);
        H5CardPresenter h5CardPresenter = new H5CardPresenter(ksAdWebView, this.cardNativeContainer, this.adRewardPresenter.mApkDownloadHelper, this);
        this.cardH5Presenter = h5CardPresenter;
        // Copies each button text and integer reported by the web card onto the native card,
        // logging the ad's status along the way.
        h5CardPresenter.setButtonTextListener(new H5CardListener() {
            @Override
            public final void onButtonTextChanged(String str, int i) {
                AdInfo adInfo = AdInfoHelper2.getAdInfo(ApkInfoDownloadPresenter.this.adRewardPresenter.mAdTemplate);
                Logger2.d(StringDecryptKt.decrypt(new byte[0], 90),
                        StringDecryptKt.decrypt(new byte[0], 169) + adInfo.status);
                ApkInfoDownloadPresenter.this.cardPresenter.setStartButtonText(str, i);
            }
        });
        this.cardH5Presenter.bind(this.adRewardPresenter.mAdTemplate, adBaseFrameLayout);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        Logger2.d(StringDecryptKt.decrypt(new byte[0], 111), StringDecryptKt.decrypt(new byte[0], 5));
        ActivityMonitor.init();
        ActivityMonitor.unregister(this.foregroundListener);
        RewardVerifyManager.getInstance().removeListener(this.mRewardVerifyListener);
        AppStatusMonitor.getInstance().removeListener(this);
        H5CardPresenter h5CardPresenter = this.cardH5Presenter;
        if (h5CardPresenter != null) {
            h5CardPresenter.release();
            this.cardH5Presenter = null;
        }
        ApkInfoCard apkInfoCard = this.areaPresenter;
        if (apkInfoCard != null) {
            apkInfoCard.release();
        }
        // This clears only the shared reference; the rewardStateHelper field still holds the
        // group.
        this.adRewardPresenter.rewardTaskGroup = null;
    }

    @Override
    public final void onAppInstalled(String str) {
        // TextUtils.equals treats two nulls as equal and a single null as different, so installs
        // of other packages are ignored.
        if (!TextUtils.equals(AdInfoHelper.getAppPackageName(this.mAdInfo), str)) {
            return;
        }
        AdRewardPresenter adRewardPresenter = this.adRewardPresenter;
        RewardTaskGroup rewardTaskGroup = adRewardPresenter.rewardTaskGroup;
        // Marks play complete only when the group still exists and the ad remains enabled.
        if (rewardTaskGroup != null && AdRewardPresenter.isRewardAdEnabled(adRewardPresenter.mAdTemplate)) {
            adRewardPresenter.rewardTaskGroup.completePlay();
            ActivityMonitor.init();
            // If the install finishes while the app is in the background, the timestamp starts
            // now. The delay on return is then measured from the install.
            if (!ActivityMonitor.isAppOnForeground()) {
                this.lastBackgroundTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void onAppRemoved(String str) {
    }

    @Override
    public final void onWebViewReady(@Nullable TemplateResponse templateResponse) {
    }

    @Override
    public final void onInstallClick(boolean z, int i) {
        // The click-source code i is ignored; the area argument is always 1.
        this.adRewardPresenter.handleAdClick(1, getContext(), z ? 1 : 153, 1);
    }

    @Override
    public final void onClickCard(View view) {
        // Native-card taps count only when the template marks the info as clickable; web-card taps
        // skip this check.
        if (!AdTemplateHelper.isApkInfoClickable(this.adRewardPresenter.mAdTemplate)) {
            return;
        }
        reportRewardClick(false);
    }

    @Override
    public final void onClickH5Card(View view) {
        reportRewardClick(true);
    }
}
