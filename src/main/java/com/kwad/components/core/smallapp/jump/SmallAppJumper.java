/*
 * Opens a small app page through another installed app and reports the outcome.
 * launchSmallAppFromAd takes the jump info from an ad template and delegates to launchSmallApp.
 * That method validates the info, starts the target app's launcher component, passes the app id,
 * origin id and jump URL as query arguments to a content provider, and logs start, success or
 * failure. It returns 0 when validation fails, 1 on success and -1 on any thrown error;
 * launchSmallAppFromAd also returns 0 when it skips the launch. After a success, a delayed check
 * guarded by the static jumping flag reports whether the host app went to the background.
 */
package com.kwad.components.core.smallapp.jump;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.commercial.smallApp.JumpFrom;
import com.kwad.sdk.commercial.smallApp.SmallAppReporter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.lifecycle.AppLifecycleMonitor;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.crash.utils.CloseableUtils;
import com.kwad.sdk.utils.IoUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

/**
 * 唤醒小程序/小游戏页面。
 */
public final class SmallAppJumper {
   /**
    * 用来防止重复发起延迟检查。
    */
   private static boolean jumping = false;

   /**
    * True only when the ad info and its jump info exist and the app id, origin id and jump URL are
    * all non-empty.
    */
   public static boolean hasSmallAppJump(AdInfo adInfo) {
      return adInfo != null
              && adInfo.adConversionInfo.smallAppJumpInfo != null
              && !TextUtils.isEmpty(adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId)
              && !TextUtils.isEmpty(adInfo.adConversionInfo.smallAppJumpInfo.originId)
              && !TextUtils.isEmpty(adInfo.adConversionInfo.smallAppJumpInfo.smallAppJumpUrl);
   }

   /**
    * 唤醒小游戏
    *
    * @param context 上下文
    */
   public static int launchSmallApp(final Context context, final AdInfo.SmallAppJumpInfo smallAppJumpInfo, final JumpFrom jumpFrom, final AdTemplate adTemplate) {
      // Invalid info returns 0 with fail code 1, before any start report is sent.
      if (!AdInfoHelper.isSmallAppJumpValid(smallAppJumpInfo)) {
         SmallAppReporter.reportJumpFail(adTemplate, jumpFrom, smallAppJumpInfo, StringDecoder.decode(new byte[]{}, 18));
         AdLogReporter.reportSmallAppJumpFail(adTemplate, 1);
         return 0;
      }
      Cursor cursor = null;

      try {
         SmallAppReporter.reportJumpStart(adTemplate, jumpFrom, smallAppJumpInfo);
         // If the package has no launch intent, getComponent below throws; this is caught, so the
         // call returns -1 with fail code 2.
         Intent launchIntentForPackage =
                 context.getPackageManager()
                         .getLaunchIntentForPackage(StringDecryptKt.decrypt2(new byte[]{}, 244));
         Intent intent = new Intent(StringDecryptKt.decrypt2(new byte[]{}, 154));
         intent.addCategory(StringDecryptKt.decrypt2(new byte[]{}, 161));
         // The new-task flag lets the start work from a context that is not an activity.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.setComponent(launchIntentForPackage.getComponent());
         context.startActivity(intent);

         String readUrl = StringDecoder.decode(new byte[]{}, 92);
         Uri smallAppUri = Uri.parse(readUrl);
         // The query only carries the jump values to the provider; the returned cursor is closed
         // without being read.
         cursor = context.getContentResolver().query(
                 smallAppUri,
                 null,
                 null,
                 new String[]{
                         smallAppJumpInfo.mediaSmallAppId,
                         smallAppJumpInfo.originId,
                         smallAppJumpInfo.smallAppJumpUrl,
                         StringDecryptKt.decrypt2(new byte[]{}, 4),
                         ""
                 },
                 null);
         if (cursor != null) {
            CloseableUtils.closeQuietly(cursor);
         }
         // Success is reported once the start and the query return without throwing.
         SmallAppReporter.reportJumpSuccess(adTemplate, jumpFrom, smallAppJumpInfo);
         AdLogReporter.reportAction(adTemplate, StringDecryptKt.decrypt2(new byte[]{}, 165), 1, null);

         delayedSmallAppReport(jumpFrom, smallAppJumpInfo.mediaSmallAppId, smallAppJumpInfo.originId, smallAppJumpInfo.smallAppJumpUrl, adTemplate);
      } catch (Throwable e) {
         SmallAppReporter.reportJumpFail(adTemplate, jumpFrom, smallAppJumpInfo, IoUtils.getStackTraceString(e));
         AdLogReporter.reportSmallAppJumpFail(adTemplate, 2);
         return -1;
      } finally {
         // Closes the cursor on every path, including after a failure.
         CloseableUtils.closeQuietly(cursor);
      }
      return 1;
   }

   private static void setJumping(boolean jumping) {
      SmallAppJumper.jumping = jumping;
   }

   /**
    * Clears the flag so the next successful launch can schedule a new check.
    */
   public static void resetJumping(boolean isOnPage) {
      setJumping(false);
   }

   public static int launchSmallAppFromAd(
           final Context context, final AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
      // This ad type returns 0 without launching or reporting.
      if (AdInfoHelper.isWebUriSourceTypeTwo(adInfo)) {
         return 0;
      }
      return launchSmallApp(
              context, adInfo.adConversionInfo.smallAppJumpInfo, JumpFrom.AD_PAGE, adTemplate);
   }

   private static boolean isJumping() {
      return jumping;
   }

   private static void delayedSmallAppReport(final JumpFrom jumpFrom, final String mediaSmallAppId, final String originId, final String smallAppJumpUrl, final AdTemplate adTemplate) {
      // While a check is pending, later launches do not schedule another one.
      if (isJumping()) {
         return;
      }
      setJumping(true);
      // The config value is read in seconds and made positive; for example -3 becomes 3, giving a
      // 3000 ms delay.
      final int delay = Math.abs(com.kwad.sdk.core.config.SdkConfigAccessor.getSmallAppCheckDelay());
      // A delay of 0 clears the flag at once and no check is scheduled.
      if (delay > 0) {
         // 延迟后检查应用是否已切到后台。
         IoUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
               SmallAppJumper.resetJumping(false);
               AppLifecycleMonitor.getInstance();
               // The background report is sent only when the host app is no longer in the
               // foreground when the delay ends.
               if (!AppLifecycleMonitor.isAppOnForeground()) {
                  SmallAppReporter.reportAppInBackground(adTemplate, jumpFrom, mediaSmallAppId, originId, smallAppJumpUrl);
                  AdLogReporter.reportBackgroundAction(adTemplate, StringDecryptKt.decrypt2(new byte[]{}, 234), 1);
               }
            }
         }, null, delay * 1000L);
      } else {
         setJumping(false);
      }
   }
}
