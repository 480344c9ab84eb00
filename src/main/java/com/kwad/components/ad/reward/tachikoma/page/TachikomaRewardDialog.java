/*
 * Shows the reward script page as a dialog fragment and allows at most one at a time, using a
 * static weak reference that the show methods set and onDestroy clears. create copies the
 * presenter and parameters into a new instance. show or showWithListener then attaches listeners,
 * displays the dialog and records it. The fragment base then calls createPageModel and
 * createPageEventHandler, pairing a RewardPageModel with a RewardPageController. Elapsed time is
 * kept on the dialog and copied into the page model immediately if the model exists, or later in
 * onPageReady.
 */
package com.kwad.components.ad.reward.tachikoma.page;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogFragment;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaPageController;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaPageModel;
import com.kwad.components.core.webview.tachikoma.listener.TachikomaListener;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.xfm.og.StringDecoder;

import java.lang.ref.WeakReference;

import guard.strings.runtime.cipher.util.DecryptStrUtil;

public final class TachikomaRewardDialog extends TachikomaDialogFragment {
   /**
    * Being weak, the reference lets a dialog be collected; isShowing then treats the cleared
    * referent as no dialog shown.
    */
   private static WeakReference<TachikomaRewardDialog> currentDialog;

   // Only one reward dialog may be shown at a time.
   private static boolean isShowing() {
      return currentDialog != null && currentDialog.get() != null;
   }

   private AdRewardPresenter rewardInfo;
   private long elapsedTime;

   public static TachikomaRewardDialog create(AdRewardPresenter rewardPresenter, DialogParams params) {
      TachikomaRewardDialog dialog = new TachikomaRewardDialog();
      dialog.rewardInfo = rewardPresenter;
      dialog.mAdResultData = params.getAdResultData();
      dialog.templateId = params.getTemplateId();
      dialog.extraConfig = params.getExtraConfig();
      dialog.extraOptions = params.getExtraOptions();
      Bundle arguments = new Bundle();
      // The template id is also stored in the arguments bundle, so it stays with the fragment's
      // arguments.
      arguments.putString(DecryptStrUtil.decrypt(new byte[]{}, 87), params.getTemplateId());
      dialog.setArguments(arguments);
      return dialog;
   }

   /**
    * The page model may not exist yet when this runs right after show, so the value is also kept
    * in the field for onPageReady to apply.
    */
   private void setElapsedTime(long time) {
      this.elapsedTime = time;
      if (this.pageModel != null) {
         this.pageModel.elapsedTime = time;
      }
   }

   @Override
   public final TachikomaPageModel createPageModel() {
      return new RewardPageModel(this.rewardInfo);
   }

   @Override
   public final TachikomaPageController createPageEventHandler() {
      return new RewardPageController();
   }

   @Override
   public final void onPageReady() {
      super.onPageReady();
      // Reapplies the stored time and overwrites whatever the model held; if no time was ever set,
      // this writes 0.
      this.pageModel.elapsedTime = this.elapsedTime;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Clearing the static reference frees the single-dialog slot for the next show call.
      this.rewardInfo = null;
      currentDialog = null;
   }

   @Nullable
   public static TachikomaRewardDialog show(TachikomaRewardDialog dialog, Activity activity, long time, TachikomaListener listener, DialogCallback callback) {
      if (activity != null && !activity.isFinishing()) {
         // Returns null instead of stacking a second dialog while one is still referenced.
         if (isShowing()) {
            return null;
         } else {
            dialog.tachikomaListener = listener;
            dialog.dialogCallback = callback;
            dialog.show(activity.getFragmentManager(), DecryptStrUtil.decrypt(new byte[]{}, 211));
            // A non-positive time leaves any earlier elapsed value unchanged; for example, time 0
            // skips the call.
            if (time > 0L) {
               dialog.setElapsedTime(time);
            }

            currentDialog = new WeakReference<>(dialog);
            return dialog;
         }
      } else {
         return null;
      }
   }

   @Nullable
   public static TachikomaRewardDialog showWithListener(AdRewardPresenter rewardPresenter, Activity activity, long time, DialogInterface.OnDismissListener dismissListener, TachikomaListener listener) {
      if (activity != null && !activity.isFinishing()) {
         if (isShowing()) {
            return null;
         } else {
            // Builds the parameters from the presenter's ad data, whereas show expects a dialog
            // already made by create.
            DialogParams params = new DialogParams();
            params.setAdResultData(rewardPresenter.mAdResultData);
            params.setAdInfo(com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(rewardPresenter.mAdTemplate));
            TachikomaRewardDialog dialog = create(rewardPresenter, params);
            dialog.tachikomaListener = listener;
            dialog.setDismissListener(dismissListener);
            // Unlike show, this applies the time even when it is zero or negative.
            dialog.setElapsedTime(time);
            dialog.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 94));
            currentDialog = new WeakReference<>(dialog);
            return dialog;
         }
      } else {
         return null;
      }
   }
}
