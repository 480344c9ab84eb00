/*
 * Decides when the reward page shows the coupon dialog and turns the dialog's action into an ad
 * click. onBind caches the AdTemplate from the caller context, and showDialog relies on it.
 * showDialog stops if the dialog was already shown, finds the coupon list view, and uses its first
 * child (or the list itself) as the fly-back target. When the config check and the product's
 * coupons allow it, the fragment is shown from a posted task. That task also sets the once-only
 * flag.
 */
package com.kwad.components.ad.reward.coupon;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class CouponPresenter extends RewardBasePresenter
        implements CouponDialogFragment.DialogCallback {

    private AdTemplate mAdTemplate;
    private boolean dialogShown = false;

    @Override
    public void onBind() {
        super.onBind();
        // callerContext is cast to BaseCallerContext to read its mAdTemplate field.
        final com.kwad.sdk.mvp.BaseCallerContext callerContext = (com.kwad.sdk.mvp.BaseCallerContext) this.callerContext;
        mAdTemplate = callerContext.mAdTemplate;
    }

    @Override
    public void onCouponAction() {
        // Runs after the dialog has already dismissed itself and hands the click to the caller
        // context's shared click handler.
        callerContext.handleAdClick(1, getContext(), 29, 1);
    }

    private static boolean hasValidCoupon(AdInfo info) {
        AdProductInfo product = AdInfoHelper.getAdProductInfo(info);
        // All three must hold: the config check for this ad, a product being present and its
        // coupon list not being empty.
        return com.kwad.components.ad.reward.config.RewardConfigManager.isCouponDialogEnabled(info)
                && product != null
                && !product.isCouponListEmpty();
    }

    public void showDialog() {
        Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 103) + dialogShown);
        // Once the posted task has shown the dialog, later calls return here.
        if (dialogShown) {
            return;
        }
        AdInfo info = AdInfoHelper2.getAdInfo(mAdTemplate);
        ViewGroup anchor =
                (ViewGroup) callerContext.mRootContainer
                        .findViewById(R.id.ksad_reward_order_coupon_list);
        // Without the coupon list view nothing is shown and the flag stays false, so a later call
        // can try again.
        if (anchor == null) {
            return;
        }
        // Prefers the list's first child as the target, so the card moves back toward the first
        // coupon item; an empty list uses the container itself.
        View targetView = anchor.getChildCount() > 0 ? anchor.getChildAt(0) : anchor;
        int[] startLocation = com.kwad.sdk.ui.utils.ViewLocationUtils.getLocation(targetView);
        // The location is taken before posting; a null location or a failed coupon check means no
        // dialog and no change to the flag.
        if (hasValidCoupon(info) && startLocation != null) {
            targetView.post(new Task() {
                @Override
                public void doTask() {
                    Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 70),
                            StringDecryptKt.decrypt2(new byte[]{}, 113) + startLocation[0]
                                    + StringDecoder.decode(new byte[]{}, 82) + startLocation[1]);
                    CouponDialogFragment.show(getActivity(), mAdTemplate, CouponPresenter.this,
                            startLocation);
                    dialogShown = true;
                }
            });
        }
    }

}
