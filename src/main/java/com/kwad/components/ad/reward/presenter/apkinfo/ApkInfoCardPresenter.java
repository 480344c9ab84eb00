/*
 * Builds the app-info card shown during a rewarded ad when the template enables it, and turns taps
 * on it into ad-click reports. onBind creates a composite reward task and shares it on
 * adRewardPresenter. It registers a reward-verify listener, then wires an optional side area and
 * an inflated card. Each of the two gets a native ApkInfoCard plus a web presenter bound to the
 * same template. Taps from the native cards, the web cards or the install button all end in
 * reportRewardClick. onUnbind removes the listener and clears the shared task.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.verify.RewardVerifyListener;
import com.kwad.components.ad.reward.liveSubscribe.ApkInfoCard;
import com.kwad.components.ad.reward.liveSubscribe.H5CardPresenter;
import com.kwad.components.ad.reward.liveSubscribe.RightAreaWebPresenter;
import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.ad.reward.task.RewardTaskFactory;
import com.kwad.components.ad.reward.task.composite.CompositeRewardTask;
import com.kwad.sdk.R;
import com.kwad.sdk.view.util.SizeUtils;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.callback.JsCallListener;
import com.kwad.sdk.core.webview.handler.data.TemplateResponse;
import com.kwad.sdk.utils.FeatureUtils;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.ViewGestureHelper;
import com.kwad.sdk.widget.ViewGestureListener;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class ApkInfoCardPresenter extends RewardBasePresenter implements ApkInfoCard.ClickListener, JsCallListener, ViewGestureListener {
    /**
     * The same instance is stored as adRewardPresenter.compositeRewardTask, and onUnbind sets that
     * shared reference back to null.
     */
    private CompositeRewardTask rewardVerifyHolder;
    /**
     * Null when the layout has no side-area view; in that case neither the area card nor the
     * right-side web presenter is created.
     */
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
     * Fires when reward verification is notified and resumes whichever native cards exist. Both
     * checks are needed: the area card exists only with its view, and the main card only when the
     * feature gate passes.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void notifyRewardVerify() {
            if (ApkInfoCardPresenter.this.cardPresenter != null) {
                ApkInfoCardPresenter.this.cardPresenter.onResume();
            }
            if (ApkInfoCardPresenter.this.areaPresenter != null) {
                ApkInfoCardPresenter.this.areaPresenter.onResume();
            }
        }
    };

    /**
     * Reports only for the two native container ids; any other view id is ignored. For example, a
     * web-card tap on the side area leads to reportRewardClick(true, 2).
     */
    private void onClickCardArea(View view, boolean z) {
        int id = view.getId();
        if (id == R.id.ksad_reward_apk_info_card_native_container || id == R.id.ksad_activity_apk_info_area_native) {
            reportRewardClick(z, 2);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        Logger2.d(StringDecoder.decode(new byte[0], 197), StringDecoder.decode(new byte[0], 136));
        // When the template does not enable the card, no field is set, and onUnbind's null checks
        // skip the releases.
        if (AdRewardPresenter.isApkInfoCardEnabled(this.adRewardPresenter.mAdTemplate)) {
            CompositeRewardTask createCompositeTask = RewardTaskFactory.createCompositeTask();
            this.rewardVerifyHolder = createCompositeTask;
            this.adRewardPresenter.compositeRewardTask = createCompositeTask;
            RewardVerifyManager.getInstance().addListener(this.mRewardVerifyListener);
            AdBaseFrameLayout adBaseFrameLayout = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
            this.apkInfoArea = viewGroup;
            if (viewGroup != null) {
                viewGroup.setClickable(true);
                // 8 is View.GONE, so the side area starts hidden at bind time.
                this.apkInfoArea.setVisibility(8);
                // The helper routes gestures on the area to this presenter as its
                // ViewGestureListener. The helper object itself is not stored.
                new ViewGestureHelper(this.apkInfoArea, this);
                ApkInfoCard apkInfoCard = new ApkInfoCard(this.apkInfoArea);
                this.areaPresenter = apkInfoCard;
                apkInfoCard.setClickListener(this);
                this.areaPresenter.bind(this.adRewardPresenter.mAdTemplate, false);
                ((KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container)).setWidthBasedRatio(false);
                KsAdWebView ksAdWebView = (KsAdWebView) findViewById(R.id.ksad_right_area_webview);
                // The third argument is null here; the same container is shared with the native
                // area card.
                RightAreaWebPresenter rightAreaWebPresenter = new RightAreaWebPresenter(ksAdWebView, this.apkInfoArea, null, this);
                this.rightAreaWebPresenter = rightAreaWebPresenter;
                rightAreaWebPresenter.bind(this.adRewardPresenter.mAdTemplate, adBaseFrameLayout);
            }
            // Runs even when the side area is absent, because the card lives in its own stub.
            initApkInfoCard(adBaseFrameLayout);
        }
    }

    private void initApkInfoCard(AdBaseFrameLayout adBaseFrameLayout) {
        getContext();
        // When the gate is off the stub is never inflated, so cardPresenter and cardH5Presenter
        // stay null.
        if (!FeatureUtils.isApkInfoCardEnabled()) {
            Logger2.d(StringDecryptKt.decrypt(new byte[0], 169), StringDecryptKt.decrypt(new byte[0], 201));
            return;
        }
        ((ViewStub) findViewById(R.id.ksad_reward_apk_info_stub)).inflate();
        KSFrameLayout kSFrameLayout = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        kSFrameLayout.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));
        // Both branches set ratio 0 and differ only in height: 136dp when the template lists no
        // apk info cards, otherwise 155dp. At a density of 3.0, 155dp becomes 465px.
        if (AdTemplateHelper.getApkInfoCards(this.adRewardPresenter.mAdTemplate).size() == 0) {
            kSFrameLayout.setRatio(0.0f);
            SizeUtils.setHeight(kSFrameLayout, SizeUtils.dp2px(getContext(), 136.0f));
        } else {
            kSFrameLayout.setRatio(0.0f);
            SizeUtils.setHeight(kSFrameLayout, SizeUtils.dp2px(getContext(), 155.0f));
        }
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        this.cardNativeContainer = viewGroup;
        viewGroup.setClickable(true);
        new ViewGestureHelper(this.cardNativeContainer, this);
        ApkInfoCard apkInfoCard = new ApkInfoCard(this.cardNativeContainer);
        this.cardPresenter = apkInfoCard;
        apkInfoCard.setClickListener(this);
        this.cardPresenter.bind(this.adRewardPresenter.mAdTemplate, true);
        KsAdWebView ksAdWebView = (KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5);
        H5CardPresenter h5CardPresenter = new H5CardPresenter(ksAdWebView, this.cardNativeContainer, null, this);
        this.cardH5Presenter = h5CardPresenter;
        h5CardPresenter.bind(this.adRewardPresenter.mAdTemplate, adBaseFrameLayout);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        Logger2.d(StringDecryptKt.decrypt(new byte[0], 175), StringDecoder.decode(new byte[0], 145));
        // Nulling the field after release keeps a repeated onUnbind from releasing the web card
        // twice.
        H5CardPresenter h5CardPresenter = this.cardH5Presenter;
        if (h5CardPresenter != null) {
            h5CardPresenter.release();
            this.cardH5Presenter = null;
        }
        ApkInfoCard apkInfoCard = this.areaPresenter;
        if (apkInfoCard != null) {
            apkInfoCard.release();
        }
        RewardVerifyManager.getInstance().removeListener(this.mRewardVerifyListener);
        this.adRewardPresenter.compositeRewardTask = null;
    }

    @Override
    public final void onWebViewReady(@Nullable TemplateResponse templateResponse) {
    }

    /**
     * Install-button taps always report area code 1, whatever i is.
     */
    @Override
    public final void onInstallClick(boolean z, int i) {
        reportRewardClick(z, 1);
    }

    @Override
    public final void onClickCard(View view) {
        // Native-card taps count only when the template marks the info as clickable; web-card taps
        // skip this check.
        if (!AdTemplateHelper.isApkInfoClickable(this.adRewardPresenter.mAdTemplate)) {
            return;
        }
        onClickCardArea(view, false);
    }

    @Override
    public final void onClickH5Card(View view) {
        onClickCardArea(view, true);
    }

    /**
     * The third argument to handleAdClick is 1 for web-originated taps and 153 otherwise. The last
     * argument is 1 for the install button and 2 for card areas.
     */
    private void reportRewardClick(boolean z, int i) {
        this.adRewardPresenter.handleAdClick(1, getContext(), z ? 1 : 153, i);
    }
}
