/*
 * Connects a tracking interface to the AppLog SDK. The first init call reads an app ID from
 * manifest metadata using the SDK manager's context and, if it is non-empty, configures AppLog,
 * initialises BDConvert with it and starts AppLog. Only a setup that completes sets launched, and
 * launched is what lets onResume and onPause reach AppLog, so init must come first. The event, pay
 * and remaining lifecycle callbacks do nothing.
 */
package com.ads.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renbevia.device.DeviceIdentity;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.xfm.og.StringDecoder;

import java.util.HashMap;

import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.AndroidUtils;
import app.assetconfig.reflect.LogUtil;
import app.event.bridge.TrackingAdapter;
import app.util.crypto.StringDecryptKt;

public class AppLogAdapter extends TrackingAdapter {

	private String TAG = StringDecryptKt.decrypt2(new byte[] {}, 32);
	/**
	 * Becomes true only once AppLog.init returns without throwing; otherwise it stays false and
	 * resume and pause are never forwarded.
	 */
	private boolean launched = false;
	private boolean inited = false;
	
	private void initSDK(){
		try{
			String appID = AndroidUtils.getMetaValue(
					AdSdkManager.getInstance4().getContext(),
					StringDecryptKt.decrypt2(new byte[] {}, 240));
			// An empty app ID skips all SDK setup and only logs an error, leaving launched false.
			if (appID.length()>0){
				// SDK logging is enabled only when the saved flag is exactly 1; any other value,
				// such as 0 or 2, turns it off.
				boolean mode = DeviceIdentity.getSavedFlag() ==1? true:false;
				LogUtil.debugMessage(TAG, StringDecoder.decode(new byte[] {}, 44)+mode);

				InitConfig _config = new InitConfig(appID,
						StringDecryptKt.decrypt2(new byte[] {}, 10));
				_config.setUriConfig(0);
				_config.setLogEnable(mode);

				_config.setEnablePlay(true);
				_config.setLogger(new ILogger() {

					@Override
					public void log(String arg0, Throwable arg1) {
						LogUtil.debugMessage(TAG, StringDecryptKt.decrypt2(new byte[] {}, 121)+arg0);
					}

				});
				// BDConvert is handed the AppLog singleton before AppLog.init runs with the
				// prepared config.
				BDConvert.getInstance().init(
						AdSdkManager.getInstance4().getContext(),
						AppLog.getInstance());
				AppLog.init(AdSdkManager.getInstance4().getContext(), _config);
				launched = true;
			}else{
				Log.e(TAG, StringDecoder.decode(new byte[] {}, 223));
			}
		}catch(Exception e){
			// Any exception during setup is printed and swallowed; if it comes before launched is
			// set, the adapter stays inert.
			e.printStackTrace();
		}
	}

	@Override
	public boolean init(Context context) {
		// inited is set before setup runs, so a failed setup is never retried by later init calls,
		// and init reports true either way.
		if (!inited){
			inited = true;
			initSDK();
		}
		return true;
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void event(Context context, String name) {
	}

	@Override
	public void event(Context context, String name, String params) {
	}

	@Override
	public void event(Context context, String name, HashMap<String, String> params) {
	}
	
	@Override
	public void onResume(Activity activity) {
		if (launched){
			AppLog.onResume(activity);
		}
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
	}

	@Override
	public void onPause(Activity activity) {
		if (launched){
			AppLog.onPause(activity);
		}
	}

	@Override
	public void pay(double amount, double coin, int level) {
	}

	@Override
	public void pay(double amount, String orderid, int product, double price,
			int quantity) {
	}
}
