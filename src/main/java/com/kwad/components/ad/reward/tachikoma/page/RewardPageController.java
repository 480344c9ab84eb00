/*
 * Bridges a reward dialog's script page to native reward state. createWebBridge must run first,
 * because it caches the page model as a RewardPageModel; until then dispatchReward and the
 * onPageShown notification do nothing. Reward results sent from script reach the model through a
 * registered handler and dispatchReward. A data request for one specific key is answered with the
 * current shared result, and the requesting handler is subscribed for later changes.
 */
package com.kwad.components.ad.reward.tachikoma.page;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.interaction.RewardInfoJsHandler;
import com.kwad.components.ad.reward.interaction.RewardInfoCallback;
import com.kwad.components.ad.reward.interaction.RewardResult;
import com.kwad.components.ad.reward.interaction.RewardStateManager;
import com.kwad.components.core.webview.jshandler.JsDataRequestHandler;
import com.kwad.components.core.webview.jshandler.JsDataRequestListener;
import com.kwad.components.core.webview.tachikoma.TachikomaManager;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaPageController;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.handler.data.TemplateResponse;
import com.xfm.og.StringDecoder;

public final class RewardPageController extends TachikomaPageController implements RewardPageListener {
   private RewardPageModel rewardModel;

   /**
    * Forwards a result to the cached model. Calls made before createWebBridge are dropped silently
    * because the field is still null.
    */
   public final void dispatchReward(RewardResult rewardInfo) {
      if (this.rewardModel != null) {
         this.rewardModel.notifyRewardInfo(rewardInfo);
      }
   }

   @Override
   public final TachikomaManager createWebBridge() {
      // The cast assumes the page model supplied for this controller is a RewardPageModel, which
      // is what the reward dialog creates.
      this.rewardModel = (RewardPageModel) this.pageModel;
      return new RewardTachikomaManager(this.rewardModel.getRewardPresenter(), this.rewardModel.elapsedTime, this.getContext());
   }

   @Override
   public final void onPageShown(@Nullable TemplateResponse response) {
      super.onPageShown(response);
      // Either the model or its presenter can be absent, and either null skips the notification.
      if (this.rewardModel != null && this.rewardModel.getRewardPresenter() != null) {
         this.rewardModel.getRewardPresenter().playModule.notifyPageShown();
      }

   }

   @Override
   public final void bindJsHandlers(ComponentRegistry registry, JsBindings bindings) {
      super.bindJsHandlers(registry, bindings);
      registry.register(new RewardInfoJsHandler(new RewardInfoCallback() {
         @Override
         public final void onRewardInfo(RewardResult rewardInfo) {
            Logger.d(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 58) + rewardInfo.toJson());
            // Script-side results take the same path as native calls to dispatchReward, so both
            // reach the model the same way.
            RewardPageController.this.dispatchReward(rewardInfo);
         }
      }));
      registry.register(new JsDataRequestHandler(new JsDataRequestListener() {
         @Override
         public final void onDataRequest(JsDataRequestHandler handler, String key) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, 161))) {
               // Sends the current result at once, then registers the handler so that later state
               // changes also reach the page.
               handler.sendData(RewardStateManager.getInstance().getCurrentResult());
               RewardStateManager.getInstance().addListener(handler);
            }
         }
      }));
   }
}
