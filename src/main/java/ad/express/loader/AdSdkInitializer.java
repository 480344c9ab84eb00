/*
 * Starts the Baidu ad SDK once per process for the given app id. It builds a config with extra
 * parameters, a download-dialog style and an init listener that only logs, then calls init on it.
 * It then registers a callback with the agent manager, and when a WeChat app id arrives, it posts
 * a second build-and-init that uses that id to the main thread after a one-second delay. Last, it
 * turns on the SDK's device id, location, storage and app list permission settings.
 */
package ad.express.loader;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.lanravex.ads.AdLogConstants;
import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThread2;
import ad.base.controller.OverlayAdManager;
import app.platform.AgentManager;
import app.platform.StringCallback;
import app.util.crypto.StringDecryptKt;

public class AdSdkInitializer {
   /**
    * Set to true before the SDK is configured, so any later call returns early even if this first
    * attempt threw part way through.
    */
   public static boolean initialized;

   public static void initialize(String appid) {
      LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[0], 73) + appid);
      // A null appid leaves the flag false, so a later call with a real id can still go ahead.
      if (!initialized && appid != null) {
         initialized = true;
         BDAdConfig config = (new BDAdConfig.Builder()).setAppsid(appid).putExtraParam(StringDecoder.decode(new byte[0], 95), StringDecryptKt.decrypt2(new byte[0], 182)).putExtraParam(StringDecryptKt.decrypt2(new byte[0], 160), StringDecryptKt.decrypt2(new byte[0], 164)).setDialogParams((new BDDialogParams.Builder()).setDlDialogType(0).setDlDialogAnimStyle(1).build()).setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
            @Override
            public void fail() {
               LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[0], 150), StringDecryptKt.decrypt2(new byte[0], 132));
            }

            @Override
            public void success() {
               LogUtil.debugLog(StringDecoder.decode(new byte[0], 48), StringDecryptKt.decrypt2(new byte[0], 208));
            }
         }).build(OverlayAdManager.getInstance6().getApplication());
         if (config != null) {
            config.init();
         }

         LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[0], 216));

         // Any Throwable from registering is only logged, so the permission settings below still
         // run.
         try {
            // Once the WeChat app id arrives, initialise the SDK again with it after a short delay
            AgentManager.getInstance().registerWxConfigCallback(new StringCallback() {
               @Override
               public void onMessage(final String wxAppid) {
                  MainThread2.post(new Runnable() {
                     @Override
                     public void run() {
                        // Builds a fresh config instead of reusing the first one. It adds the
                        // WeChat id and uses dialog animation style 3 instead of 1. The appid here
                        // is the one captured from the outer initialize call.
                        BDAdConfig config = (new BDAdConfig.Builder()).putExtraParam(StringDecryptKt.decrypt2(new byte[0], 134), StringDecryptKt.decrypt2(new byte[0], 24)).putExtraParam(StringDecryptKt.decrypt2(new byte[0], 54), StringDecoder.decode(new byte[0], 224)).setAppsid(appid).setWXAppid(wxAppid).setDialogParams((new BDDialogParams.Builder()).setDlDialogType(0).setDlDialogAnimStyle(3).build()).setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                           @Override
                           public void fail() {
                              LogUtil.debugLog(StringDecoder.decode(new byte[0], 255), StringDecoder.decode(new byte[0], 139));
                           }

                           @Override
                           public void success() {
                              LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[0], 58), StringDecoder.decode(new byte[0], 59));
                           }
                        }).build(OverlayAdManager.getInstance6().getApplication());
                        LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[0], 142) + wxAppid);
                        config.init();
                     }
                  }, 1000L);
               }
            });
         } catch (Throwable e) {
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[0], 172));
         }

         // Reached only on the first call that has a non-null appid, after the first init and
         // whether or not the callback was registered.
         MobadsPermissionSettings.setPermissionReadDeviceID(true);
         MobadsPermissionSettings.setPermissionLocation(true);
         MobadsPermissionSettings.setPermissionStorage(true);
         MobadsPermissionSettings.setPermissionAppList(true);
      }
   }
}
