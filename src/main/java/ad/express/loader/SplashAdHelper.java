/*
 * Shows a full-screen splash ad and tracks its lifecycle. loadSplashAd sets up the ad SDK
 * configuration, attaches a full-screen layout to a container from OverlayAdManager, puts a promo
 * banner in the ad slot, then requests and shows the ad in that slot. The listener logs each SDK
 * event, reports it through AdItem.reportEvent with the slot id, and calls removeSplashView on
 * dismissal, failure or landing-page close. rootLayout and adContainer are shared between
 * loadSplashAd, the listener and removeSplashView.
 */
package ad.express.loader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.lanravex.ads.AdLogConstants;
import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import app.config.xml.PromoBanner;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThread2;
import app.ui.toast.DeviceUtils;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ad.util.crypto.text.codec.KeysEncryptor;

/**
 *  开屏广告管理器
 */

public class SplashAdHelper {

	/**
	 * Set by the constructor, so any new SplashAdHelper replaces the instance getInstance returns.
	 */
	public static SplashAdHelper instance;
	/**
	 * Kept across loads and reused while it is still attached to a parent; removeSplashView
	 * detaches it.
	 */
	public RelativeLayout rootLayout;
	public ViewGroup adContainer;

	public SplashAdHelper() {
		instance = this;
	}

	/**
	 * The first call builds a helper, and the constructor stores it in instance; later calls
	 * return that same object.
	 */
	public static SplashAdHelper getInstance() {
		if (instance == null) {
			new SplashAdHelper();
		}
		return instance;
	}

	/**
	 * 获取开屏广告
	 */
	public void loadSplashAd(final String adSlotId, String appSid, String prime_bucket) {
		// The SDK configuration is built with the app sid and initialised before the SplashAd
		// below is created.
		BDAdConfig baiduAdConfig = new BDAdConfig.Builder()
				.putExtraParam(KeysEncryptor.decryptStr(new byte[] {}, 22), StringDecoder.decode(new byte[] {}, 234))
				.putExtraParam(StringDecoder.decode(new byte[] {}, 38), KeysEncryptor.decryptStr(new byte[] {}, 58))
				.setAppsid(appSid)
				.build(OverlayAdManager.getInstance6().getApplication());
		baiduAdConfig.init();

		// A new layout is inflated only when none exists or the old one has no parent, for example
		// after removeSplashView ran. Otherwise the attached layout is reused, and each further
		// load adds another promo banner to the same container.
		if (rootLayout == null || rootLayout.getParent() == null) {
			rootLayout = (RelativeLayout) View.inflate(OverlayAdManager.getInstance6().getCurrentActivity(), R.layout.siy, null);
			OverlayAdManager.getInstance6().getContainer(StringDecoder.decode(new byte[] {}, 73)).addView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
		}
		adContainer = rootLayout.findViewById(R.id.ut6);

		// The banner goes into the ad container before the request, so the full-screen view has
		// content while the ad loads.
		View promoBanner = PromoBanner.getInstance().createSimpleView(OverlayAdManager.getInstance6().getCurrentActivity(), false);
		adContainer.addView(promoBanner);
		adContainer.setVisibility(View.VISIBLE);
		rootLayout.setVisibility(View.VISIBLE);
		// The request asks for a 720 by 1280 creative and carries four extra key/value pairs.
		RequestParameters.Builder adBuilder = new RequestParameters.Builder()
				.setHeight(1280)
				.setWidth(720)
				.addExtra(StringDecoder.decode(new byte[] {}, 247), KeysEncryptor.decryptStr(new byte[] {}, 181))
				.addExtra(StringDecoder.decode(new byte[] {}, 210), StringDecoder.decode(new byte[] {}, 52))
				.addExtra(KeysEncryptor.decryptStr(new byte[] {}, 187), StringDecoder.decode(new byte[] {}, 45))
				.addExtra(KeysEncryptor.decryptStr(new byte[] {}, 213), KeysEncryptor.decryptStr(new byte[] {}, 216));
		RequestParameters splashAdRequestParams = adBuilder.build();
		// Dismissal, failure and landing-page close remove the splash view. Skip reports DISMISSED
		// but leaves the view in place. Click, load and exposure are only logged and reported.
		SplashAd splashAd = new SplashAd(OverlayAdManager.getInstance6().getCurrentActivity(), adSlotId, splashAdRequestParams, new SplashInteractionListener() {

			@Override
			public void onAdDismissed() {
				LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[] {}, 41));
				AdItem.reportEvent(KeysEncryptor.decryptStr(new byte[] {}, 74), AdItem.SplashEvent.DISMISSED, adSlotId);
				removeSplashView();

			}

			@Override
			public void onAdPresent() {
				LogUtil.debugMessage(AdLogConstants.TAG, KeysEncryptor.decryptStr(new byte[] {}, 63));
				AdItem.reportEvent(KeysEncryptor.decryptStr(new byte[] {}, 45), AdItem.SplashEvent.EXPOSED, adSlotId);
				// Shows the container again when the SDK says the ad is on screen.
				adContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailed(String arg0) {
				LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[] {}, 92) + arg0);
				AdItem.reportEvent(KeysEncryptor.decryptStr(new byte[] {}, 233), AdItem.SplashEvent.FAILED, adSlotId);
				removeSplashView();

			}

			@Override
			public void onAdClick() {
				LogUtil.debugMessage(AdLogConstants.TAG, KeysEncryptor.decryptStr(new byte[] {}, 85));
				AdItem.reportEvent(KeysEncryptor.decryptStr(new byte[] {}, 98), AdItem.SplashEvent.CLICK, adSlotId);
			}
			
			@Override
			public void onAdSkip() {
				LogUtil.debugMessage(AdLogConstants.TAG, KeysEncryptor.decryptStr(new byte[] {}, 247));
				AdItem.reportEvent(StringDecoder.decode(new byte[] {}, 137), AdItem.SplashEvent.DISMISSED, adSlotId);
			}

			@Override
			public void onLpClosed() {
				LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[] {}, 57));
				AdItem.reportEvent(KeysEncryptor.decryptStr(new byte[] {}, 79), AdItem.SplashEvent.DISMISSED, adSlotId);
				removeSplashView();

			}

			@Override
			public void onADLoaded() {
				LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[] {}, 171));
				AdItem.reportEvent(StringDecoder.decode(new byte[] {}, 219), AdItem.SplashEvent.LOADED, adSlotId);
			}

			// Cache success and failure are ignored.
			@Override
			public void onAdCacheSuccess() {

			}

			@Override
			public void onAdCacheFailed() {

			}

			@Override
			public void onAdExposed() {
				LogUtil.debugMessage(AdLogConstants.TAG, KeysEncryptor.decryptStr(new byte[] {}, 46));
				AdItem.reportEvent(KeysEncryptor.decryptStr(new byte[] {}, 26), AdItem.SplashEvent.EXPOSED, adSlotId);
			}
		});
		// The SDK loads the ad and renders it directly into adContainer.
		splashAd.loadAndShow(adContainer);

	}

	/**
	 *  删除开屏广告视图
	 */
	public void removeSplashView() {
		// Removal is posted as a Runnable. The null check runs when the Runnable executes, so a
		// call made before any load does nothing.
		MainThread2.post3(new Runnable() {
			@Override
			public void run() {
				if(rootLayout != null) {
					DeviceUtils.removeView(rootLayout);
				}
			}
		});
	}
}
