/*
 * Loads, shows and removes full-screen splash ads from the ad SDK for AdItem requests, through one
 * shared controller instance. loadSplashAd2 builds an AdSlot from the request's code id and the
 * screen size, then requests the ad. When rendering succeeds, it stores the ad in loadedAds under
 * the request id before reporting success, and bidding requests then wait for a win or loss
 * through a BiddingCallback. showLoadedAd later takes the stored ad and passes it to
 * inflateSplashView, which inflates a root layout, hands it to the host and records it in
 * splashViews. showSplashAd attaches the SDK view and routes show, click and close events to
 * currentRequest, and closeSplash detaches the recorded view and resets the showing flags.
 */
package ad.banner.express;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.velmetro.HeadlineAdAdapter;
import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import ads.bridge.core.AdSdkManager;
import app.ads.display.AdConfigFetcher;
import app.assetconfig.reflect.DeviceUtils;
import app.assetconfig.reflect.IntPair;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThread2;
import app.util.crypto.StringDecryptKt;
import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdController {
	/**
	 * The constructor assigns this, so it always points at the most recently constructed
	 * controller.
	 */
	public static SplashAdController instance;
	/**
	 * The request whose ad is on screen, set by inflateSplashView; when it is null, the listener
	 * reports through the static AdItem.reportEvent with splashKey instead.
	 */
	public AdItem currentRequest = null;
	public RelativeLayout splashRootView = null;
	public FrameLayout splashContainer;
	public boolean isSplashShowing = false;
	public String splashKey="";
	/**
	 * Set by onSplashAdShow and cleared by closeSplash; closeSplash calls onClose only while it is
	 * true.
	 */
	public boolean isAdShown = false;
	/**
	 * When false, a shown ad is closed by the controller 6000 ms after it appears.
	 */
	public boolean autoCloseEnabled = true;
	/**
	 * Root views keyed by request id, so closeSplash can detach the one that belongs to a given
	 * request.
	 */
	public SparseArray<ViewGroup> splashViews = new SparseArray<>();
	/**
	 * Taken from the first prime-rit request's code id and kept for every later load; no method
	 * here clears it.
	 */
	public String primeRit;
	/**
	 * Counts bidding loads skipped before the prime parameters are applied, and returns to 0 once
	 * they are.
	 */
	public int retryCount;
	// 按请求 id 保存已加载的开屏广告
	public SparseArray<CSJSplashAd> loadedAds = new SparseArray<>();

	public SplashAdController() {
		new SparseArray<>();
		instance = this;
	}

	/**
	 * Lazy and unsynchronized; the constructor itself stores the new object in instance.
	 */
	public static SplashAdController getInstance() {
		if(instance==null){
			new SplashAdController();
		}
		return instance;
	}
	
	//开屏广告的显示
	public final void showSplashAd(CSJSplashAd ad) {
		// splashRootView and splashContainer exist only after inflateSplashView, so a call before
		// it only logs.
		if (ad != null && splashRootView != null) {
			// 获取开屏广告视图
			View splashView = ad.getSplashView();
			// Clears any earlier content so the container holds only this ad's view.
			splashContainer.removeAllViews();
			// 添加开屏广告视图
			splashContainer.addView(splashView);
			// 设置广告监听
			ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
				@Override
				public void onSplashAdShow(CSJSplashAd ad) {
					LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 163));
					isAdShown = true;
					if(currentRequest!=null){
						currentRequest.onShow();
						Inspent.tjShowEvent(currentRequest);
						// The check runs when the timer fires, so if the ad was already closed,
						// isAdShown is false and nothing happens; currentRequest is also read at
						// that moment.
						MainThread2.runDelayed( new Runnable() {
							@Override
							public void run() {
								if(isAdShown &&!autoCloseEnabled){
									LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 63));
									closeSplash(currentRequest);
								}
							}
						}, 6000);
					}else {
						AdItem.reportEvent(StringDecryptKt.decrypt2(new byte[]{}, 199), AdItem.SplashEvent.SHOW,splashKey);
					}
				}

				@Override
				public void onSplashAdClose(CSJSplashAd ad, int closedSource) {
					LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 56));
					if(currentRequest!=null){
						currentRequest.onClose();
						closeSplash(currentRequest);
					}
				}

				@Override
				public void onSplashAdClick(CSJSplashAd ad) {
					LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 232));
					if(currentRequest!=null){
						currentRequest.onClick();
					}else {
						AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 219), AdItem.SplashEvent.CLICK,splashKey);
					}
				}
			});
		}else{
			LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 82)+(ad==null)+(splashRootView==null));
		}
	}

	public void closeSplash(AdItem adItem) {
		// Posted to the main thread because views may only be removed on the UI thread.
		MainThread2.post3(new Runnable() {
			@Override
			public void run() {
				ViewGroup splashViewI = splashViews.get(adItem.getRequestId());
				LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 72)+(splashViewI==null));
				if(splashViewI!=null){
					ViewGroup parent = (ViewGroup) splashViewI.getParent();
					if (parent != null) {
						parent.removeView(splashViewI);
					}
					// Dropping the entry means a second close for the same request finds no view
					// and only resets the flags.
					splashViews.remove(adItem.getRequestId());
				}

				isSplashShowing = false;
				if (adItem != null) {
					if(isAdShown){
						adItem.onClose();
					}
					adItem.release();
				}
				isAdShown = false;
			}
		});
	}

	public void reportLoss(AdItem ad) {
		// Only bidding requests with a cached ad report a loss, using the ad's price from its
		// extra info passed through scaleUp; the cache entry is removed in every case.
		if(ad.isBidding()&&loadedAds.get(ad.getRequestId())!=null){
			loadedAds.get(ad.getRequestId()).loss((double) AdConfigFetcher.scaleUp( (Integer)loadedAds.get(ad.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 26))), StringDecoder.decode(new byte[]{}, 163), null);
		}
		loadedAds.remove(ad.getRequestId());
	}

	//加载开屏广告
	public void loadSplashAd2(AdItem splashConfig) {
		// The screen size of the last activity is used as the accepted image size.
		IntPair screenSize = DeviceUtils.getScreenSize(AdSdkManager.getInstance().getLastActivity());
		int width = screenSize.getFirst();
		int height = screenSize.getSecond();
		ScreenUtils2.dp2px(AdSdkManager.getInstance().getLastActivity(), height);
		ScreenUtils2.dp2px(AdSdkManager.getInstance().getLastActivity(), width);
		
		//通过`MediationAdSlot`类设置聚合配置
		MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
			.setUseSurfaceView(false)
			.setMuted(true)
			.setSplashShakeButton(true)//针对开屏，是否开始摇一摇
			.build();
		AdSlot.Builder builder = new AdSlot.Builder();
		builder.setCodeId(splashConfig.getCodeId())
			.setMediationAdSlot(mediationAdSlot)
			.setImageAcceptedSize(width ,height)
			.setAdLoadType(TTAdLoadType.PRELOAD)//用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，TA统计时使用，方便区分
			.setSupportDeepLink(true);//设置是否支持deeplink
		// Optional JSON extra for prime-rit handling. If it is empty, the slot is built without
		// it. If it is malformed or lacks the first key, the outer catch skips the whole block. A
		// missing retry key only leaves retryRequestCount at 0.
		String remarkString = splashConfig.getExtra(StringDecryptKt.decrypt2(new byte[]{}, 7));
		if(!TextUtils.isEmpty(remarkString)){
			try {
				JSONObject jsonObject = new JSONObject(remarkString);
					int fetchPrimeRit = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 12));
				int retryRequestCount = 0;
				try {
					retryRequestCount = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 115));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if(fetchPrimeRit==1){
					if(primeRit==null){
						primeRit = splashConfig.getCodeId();
					}
					// Example with retryRequestCount 3 on a bidding request: the first load gives
					// 1 < 3 and skips, the second gives 2 < 3 and skips, and the third gives 3,
					// which applies primeRit and resets the count to 0. With a count of 0 or a
					// non-bidding request, primeRit is applied on every load.
					if (retryRequestCount != 0 && splashConfig.isBidding() && ++retryCount < retryRequestCount) {
					}else {
						if (splashConfig.isBidding()) {
							LogUtil.debugMessage(HeadlineAdAdapter.TAG,splashConfig.getAdName() + StringDecryptKt.decrypt2(new byte[]{}, 184) + retryRequestCount);
						}
						builder.setPrimeRit(primeRit);
						// Integer.valueOf throws NumberFormatException if this extra is missing or
						// not numeric, and the JSONException handlers do not catch it.
						builder.setAdloadSeq(Integer.valueOf(splashConfig.getExtra(StringDecoder.decode(new byte[]{}, 202))));
						LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 138) + primeRit + StringDecoder.decode(new byte[]{}, 236) + splashConfig.getExtra(StringDecoder.decode(new byte[]{}, 30)));
						retryCount = 0;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		AdSlot mTTAdSlot = builder.build();
		// A fresh TTAdNative is created from the application context on each load.
		TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getInstance6().getApplication());
		// The last argument is the load timeout in milliseconds.
		ttAdNative.loadSplashAd(mTTAdSlot,
				new TTAdNative.CSJSplashAdListener() {
					@Override
                    public void onSplashLoadSuccess(CSJSplashAd ad) {
					}

					//请求失败回调，详情查看返回的 CSJAdError
                    @Override
                    public void onSplashLoadFail(CSJAdError error) {
						LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 219) + error.getCode() + StringDecoder.decode(new byte[]{}, 52) + error.getMsg());
						splashConfig.onLoadFail(error.getCode()+"", error.getMsg());
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
						// A render failure is reported with an empty error code.
						splashConfig.onLoadFail("", StringDecoder.decode(new byte[]{}, 144));
                    }

					//获取聚合Splash广告的回调
					@Override
                    public void onSplashRenderSuccess(CSJSplashAd ad) {
						LogUtil.debugTrace(HeadlineAdAdapter.TAG,StringDecryptKt.decrypt2(new byte[]{}, 147)+splashConfig.getRequestId());
						if (ad == null) {
							LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 201));
							splashConfig.onLoadFail(StringDecryptKt.decrypt2(new byte[]{}, 145), StringDecryptKt.decrypt2(new byte[]{}, 74));
							return;
						}
						// Stored before any success callback, so showLoadedAd, reportLoss and the
						// bidding callback can find it by request id.
						loadedAds.put(splashConfig.getRequestId(), ad);
						if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty(((String) ad.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 206))))) {
							splashConfig.putExtra(StringDecryptKt.decrypt2(new byte[]{}, 221), (String) ad.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 246)));
						}
						splashConfig.onLoadSuccess();
						// For bidding requests, the reported price comes from the ad's extra info;
						// otherwise it is the request's configured ecpm.
						Inspent.tjEvent(splashConfig, (splashConfig.isBidding() ? ad.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 12)) : splashConfig.getEcpm()) +"");

						// A non-bidding ad is ready as soon as it renders.
						if(!splashConfig.isBidding()){
							splashConfig.onLoaded();
							LogUtil.debugTrace(HeadlineAdAdapter.TAG,StringDecoder.decode(new byte[]{}, 41)+splashConfig.getRequestId());
							return;
						}
						if (ad == null) {
							splashConfig.onLoadFail("", StringDecryptKt.decrypt2(new byte[]{}, 246));
							return;
						}
						// For bidding, onLoaded waits for onWin, while onFail reports a loss and
						// drops the cached ad.
						splashConfig.setBiddingCallback(new AdItem.BiddingCallback() {
							@Override
							public void onFail() {
								if(loadedAds.get(splashConfig.getRequestId())!=null){
									loadedAds.get(splashConfig.getRequestId()).loss((double) AdConfigFetcher.scaleUp( (Integer)loadedAds.get(splashConfig.getRequestId()).getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 167))), StringDecoder.decode(new byte[]{}, 114), null);
								}
								loadedAds.remove(splashConfig.getRequestId());
							}

							@Override
							public void onWin() {
								splashConfig.onLoaded();
								LogUtil.debugTrace(HeadlineAdAdapter.TAG,StringDecryptKt.decrypt2(new byte[]{}, 142)+splashConfig.getRequestId());
							}
						});
						// A bid price is submitted only when the ad's extra info carries one;
						// otherwise the request fails instead.
						if (ad.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 214)) != null) {
							splashConfig.submitBidPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 163)));
						} else {
							splashConfig.onLoadFail("", StringDecoder.decode(new byte[]{}, 205));
						}

					}
				}, 5000);
	}

	/**
	 * closeSplash does its work later on the main thread, so the release here happens before the
	 * view is detached.
	 */
	public void dismissSplash(AdItem ad) {
		SplashAdController.getInstance().closeSplash(ad);
		ad.release();
	}

	public void showLoadedAd(AdItem ad, ActivityHost hostActivity) {
		// A host with a live activity is required; otherwise the request gets onShowFail.
		if (hostActivity != null&&hostActivity.getActivity()!=null) {
			CSJSplashAd adItem = loadedAds.get(ad.getRequestId());
			if (ad.isBidding() && adItem != null) {
				// Bidding ads report the win, with the price passed through scaleDown, before they
				// are displayed.
				adItem.win((double) AdConfigFetcher.scaleDown( (Integer)adItem.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 171))));
			}
			if(adItem!=null){
				SplashAdController.getInstance().inflateSplashView(hostActivity, adItem, ad);
				// Removing the entry after inflating stops the same ad from being shown twice, and
				// a later reportLoss then finds nothing to report.
				loadedAds.remove(ad.getRequestId());
			}
		}else {
			LogUtil.debugMessage(HeadlineAdAdapter.TAG,StringDecoder.decode(new byte[]{}, 208));
			ad.onShowFail("", StringDecoder.decode(new byte[]{}, 140));
		}
	}
	
	/**
	 * Keeps one splash root at a time: any earlier root is detached and the earlier request is
	 * released before the new one is set up.
	 */
	public void inflateSplashView(ActivityHost hostActivity,CSJSplashAd ad, AdItem currentRequest) {
		//移除上一次的开屏视图并释放上一次的请求
		if(splashRootView!=null){
			ViewGroup parent = (ViewGroup) splashRootView.getParent();
			if(parent!=null){
				parent.removeView(splashRootView);
			}
			splashRootView = null;
			if(this.currentRequest!=null){
				this.currentRequest.release();
			}
		}
		//重置 splashAd
		isSplashShowing = true;
		LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 69));
		this.currentRequest = currentRequest;
		isAdShown = false;
		// Inflated with the application context and no parent; the host's showMessage attaches it
		// to the screen.
		splashRootView = (RelativeLayout) RelativeLayout.inflate(OverlayAdManager.getInstance6().getApplication(), R.layout.y5r, null);
		hostActivity.showMessage(splashRootView,StringDecoder.decode(new byte[]{}, 178));
		splashContainer = splashRootView.findViewById(R.id.ut6);
		splashRootView.setVisibility(View.VISIBLE);
		splashContainer.setVisibility(View.VISIBLE);
		// Keyed by the new request's id, so closeSplash can later find and remove this root.
		splashViews.put(this.currentRequest.getRequestId(), splashRootView);
		showSplashAd(ad);
	}
}
