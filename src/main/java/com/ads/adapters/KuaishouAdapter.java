/*
 * Routes ad requests to Kuaishou SDK agent objects by each AdItem's type string. init builds one
 * agent per ad format and then runs the base controller's init. loadAdSource starts the Kuaishou
 * SDK with the configured app ID, and loadAD does nothing while KsSdkInit.initialized is false.
 * loadAD, openAD, closeAD and clearTimeOutAd each compare the item's type against a chain of
 * encoded strings and forward the call to the first matching agent. Unmatched types are ignored,
 * except in loadAD, which reports an error on the item.
 */
package com.ads.adapters;

import android.app.Activity;

import com.kwad.sdk.core.response.model.KsGroupAgent;
import com.xfm.og.StringDecoder;

import adsdk.kuaishou.agent.impl.AdRender;
import adsdk.kuaishou.agent.impl.AdConfig;
import adsdk.kuaishou.agent.impl.MonthView;
import adsdk.kuaishou.agent.impl.AdInfo2;
import adsdk.kuaishou.agent.impl.AdManager;
import adsdk.kuaishou.agent.impl.AdCallbackBridge;
import adsdk.kuaishou.agent.impl.DrawAdAgent;
import adsdk.kuaishou.agent.impl.KsSdkInit;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.BaseAdController;
import ad.base.controller.ConfigStore;
import ad.base.controller.OverlayAdManager;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

public class KuaishouAdapter extends BaseAdController {
	@Override
	public String getName() {
		return StringDecryptKt.decrypt2(new byte[]{}, 43);
	}

	public static String TAG = "ad-kuaishou";
	private static final String adapterName = StringDecryptKt.decrypt2(new byte[]{},
                208);

	private AdConfig ksMsgModelAgent;
	private AdRender ksVideoAgent;
	private DrawAdAgent ksDrawAgent;
	private AdCallbackBridge ksPlaqueAgent;
	private AdInfo2 ksSpalshAgent;
	private AdManager ksMsgNativeAgent;
	private MonthView ksPlaqueVideoAgent;
	
	/**
	 * Every init call builds a fresh set of agents, replacing any earlier ones; the routing
	 * methods dereference these fields, so they must not run before init.
	 */
	@Override
	public boolean init(Activity activity) {
		ksVideoAgent = new AdRender();
		ksPlaqueAgent = new AdCallbackBridge();
		ksMsgModelAgent = new AdConfig();
		ksDrawAgent = new DrawAdAgent();
		ksSpalshAgent = new AdInfo2();
		ksMsgNativeAgent = new AdManager();
		ksPlaqueVideoAgent = new MonthView();
		super.init(activity);
		return true;
	}

	@Override
	public void loadAD(AdItem ad) {
		LogUtil.debugMessage(TAG, StringDecryptKt.decrypt2(new byte[]{}, 186) + ad.getType());
		// nothing can be loaded before the SDK has been initialised
		if (!KsSdkInit.initialized)
			return;
		// The position's type is recorded with KsGroupAgent before dispatch, so even a type that
		// later falls to the error branch is recorded.
		KsGroupAgent.setAdType(ad.getPosId(), ad.getType());
			String type = ad.getType();
			// Branches are tested in order and only the first match is used; a type matching none
			// reaches the final else.
			if (type.equals(StringDecoder.decode(new byte[] {}, 228))) {
				ksPlaqueAgent.loadAD(ad);
			} else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 239))) {
				ksSpalshAgent.loadAD(ad);
			} else if (type.equals(StringDecoder.decode(new byte[] {}, 131))) {
				ksMsgNativeAgent.loadAD(ad);
			} else if (type.equals(StringDecryptKt.decrypt2(new byte[]{},
                        204))) {
				ksVideoAgent.loadAD(ad);
			} else if (type.equals(StringDecryptKt.decrypt2(new byte[]{},
                        52))) {
				ksMsgModelAgent.loadAD(ad);
			} else if (type.equals(StringDecoder.decode(new byte[] {}, 48))) {
				ksPlaqueVideoAgent.loadAD(ad);
			} else if (type.equals(StringDecoder.decode(new byte[] {}, 122))) {
				// known type that this adapter does not load
			} else if (type.equals(StringDecryptKt.decrypt2(new byte[]{},
                        160))) {
				ksDrawAgent.loadAD(ad);
			} else {
				// An unrecognised type is reported back through the AdItem, with an empty first
				// argument and an encoded message, instead of throwing.
				ad.reportError("", StringDecryptKt.decrypt2(new byte[]{}, 123));
			}
	}

	@Override
	public void openAD(AdItem ad, ActivityHost activityHost) {
		LogUtil.debugMessage(TAG, StringDecoder.decode(new byte[] {}, 215)+ad.getType());
		String type = ad.getType();
		// Only four branches exist here; an item whose type matches none of them is neither opened
		// nor reported.
		if (type.equals(StringDecoder.decode(new byte[] {}, 225))) {
			ksSpalshAgent.openAD(ad, activityHost);
		} else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 2))) {
			ksPlaqueAgent.openAD(ad, activityHost);
		} else if (type.equals(StringDecoder.decode(new byte[] {}, 115))) {
			ksPlaqueVideoAgent.openAD(ad, activityHost);
		} else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 194))) {
			ksVideoAgent.openAD(ad, activityHost);
		}
	}

	@Override
	public void closeAD(AdItem ad) {
		String type = ad.getType();
		LogUtil.debugMessage(TAG, StringDecryptKt.decrypt2(new byte[]{}, 123) + ad.getType());
		// As in openAD, an unmatched type is silently skipped, so no agent is told to close it.
		if (type.equals(StringDecoder.decode(new byte[] {}, 34))) {
			ksPlaqueAgent.closeAD(ad);
		} else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 56))) {
			ksPlaqueVideoAgent.closeAD(ad);
		} else if (type.equals(StringDecoder.decode(new byte[] {}, 237))) {
			ksMsgNativeAgent.closeAD(ad);
		} else if (type.equals(StringDecoder.decode(new byte[] {}, 127))) {
			ksVideoAgent.closeAD(ad);
		}
	}

	@Override
	public void checkAD(AdItem ad) {

	}

	@Override
	public void clearTimeOutAd(AdItem ad) {
		String type = ad.getType();
		if (type.equals(StringDecoder.decode(new byte[] {}, 55))) {
			ksVideoAgent.clearTimeOutAd(ad);
		} else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 191))) {
			ksPlaqueAgent.clearTimeOutAd(ad);
		} else if (type.equals(StringDecoder.decode(new byte[] {}, 237))) {
			ksMsgNativeAgent.clearTimeOutAd(ad);
		} else if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 160))) {
			ksPlaqueVideoAgent.clearTimeOutAd(ad);
		} else if (type.equals(StringDecoder.decode(new byte[] {}, 169))) {
			ksSpalshAgent.clearTimeOutAd(ad);
		}
	}

	@Override
	public void loadAdSource(ConfigStore configStore) {
		// The SDK is started with the application held by OverlayAdManager and the app ID from the
		// config store; loadAD refuses to load until KsSdkInit reports it is initialised.
		KsSdkInit.init(OverlayAdManager.getInstance6().getApplication(), configStore.getAppId());
	}

	@Override
	public boolean onBackPressed() {
		// Back-press handling is left entirely to the base controller.
		return super.onBackPressed();
	}

	@Override
	public void openSplash(String posId, String maId, String backupImg, String origin) {
		// Goes through AdInfo2.getInstance() rather than the ksSpalshAgent field, and passes on
		// posId, maId and backupImg but not origin.
		AdInfo2.getInstance().loadSplash(posId, maId,backupImg);
	}
}
