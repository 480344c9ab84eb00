/*
 * Shows one full-screen image ad with a countdown and reports how it ended. requestAd and
 * showAdWithListener both start with inflateAdLayout, which attaches the layout to a host or
 * overlay container and starts a hidden countdown. requestAd then initializes the SDK and calls
 * loadFeedAd, whose first ad's first image is fetched by loadAdImage and drawn by renderAdView.
 * Most ending paths go through finishAd: countdown finish or click, load or image failure, and
 * invalid ids. finishAd notifies adCallback or, when it is null, reports an event, and then
 * releaseAd removes the layout. A non-null adRootLayout marks an ad as in progress and makes
 * inflateAdLayout refuse a second one.
 */
package ad.banner.express;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.velmetro.HeadlineAdAdapter;
import com.mxw.sjtdzt.R;
import com.ads.adapters.CountdownCircleView;
import com.xfm.og.StringDecoder;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.bridge.core.AdSdkManager;
import app.config.xml.PromoBanner;
import app.image.bitmap.loader.ImageLoader;
import app.assetconfig.reflect.LogUtil;
import app.ui.toast.DeviceUtils;
import ad.text.codec.decode.TextDecoder;

import java.util.List;

public class AdRender {
	/**
	 * Every constructor call overwrites this, so the most recently created instance is the one
	 * getInstance returns.
	 */
	public static AdRender install;
	public String codeId;
	/**
	 * Passed by the countdown click to finishAd as the success flag; set true on inflation and on
	 * show, false on release.
	 */
	public boolean adReady;
	/**
	 * Set only by showAdWithListener; while null, outcomes are sent through AdItem.reportEvent
	 * keyed by codeId instead.
	 */
	public AdItem adCallback;
	public RelativeLayout adRootLayout;
	public TextView appNameView;
	public ImageView adLabelView;
	public ImageView closeView;
	public ImageView landscapeImageView;
	public ImageView portraitImageView;
	public ImageView appIconView;
	public ImageView appIconBackground;
	/**
	 * Captured at inflation; it selects both the requested image size and the layout branch in
	 * renderAdView.
	 */
	public boolean isPortrait;
	public CountdownCircleView countDownView;
	public RelativeLayout adContainer;

	public AdRender() {
		adReady = false;
		adCallback = null;
		countDownView = null;
		install = this;
	}

	/**
	 * Lazily creates the shared instance on first use.
	 */
	public static AdRender getInstance() {
		if (install == null) {
			install = new AdRender();
		}
		return install;
	}

	public void requestAd(String codeId, String appId, String adType) {
		LogUtil.debugMessage(TextDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 131));
		// Inflation must come first; if a layout is already showing, the request is dropped
		// without any callback.
		if (!inflateAdLayout(AdSdkManager.getInstance().getLastActivity(), null)) {
			return;
		}
		adReady = true;
		LogUtil.debugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 183) + appId
				+ TextDecoder.decode(new byte[]{}, 70) + codeId);
		// By the time this branch runs, isValidIds has already called finishAd(false) and released
		// the layout.
		if (!isValidIds(codeId, appId)) {
			if (adCallback != null) {
				adCallback.onError("", TextDecoder.decode(new byte[]{}, 190));
				adCallback.finish();
			}
			return;
		}
		// The SDK is initialized with appId before the ad native is created in loadFeedAd.
		AdSdkManager.getInstance().init(appId);
		loadFeedAd(AdSdkManager.getInstance().getLastActivity(), codeId);
	}

	/**
	 * Clearing adRootLayout is what allows inflateAdLayout to run again; stopping the timer keeps
	 * onFinish3 from calling finishAd after removal.
	 */
	public void releaseAd() {
		adReady = false;
		DeviceUtils.removeFromParent(adRootLayout);
		if (countDownView != null)
			countDownView.stopTimer();
		adRootLayout = null;
	}

	public final void bindCountDownClick() {
		// Tapping the countdown ends the ad early, as success while adReady is true.
		countDownView.setOnClickListener(v -> {
			finishAd(adReady);
		});
	}

	/**
	 * Both ids must be non-null and non-empty; otherwise the ad is ended as a failure before false
	 * is returned.
	 */
	public final boolean isValidIds(String codeId, String appId) {
		if (codeId != null && appId != null && codeId.length() > 0 && appId.length() > 0)
			return true;
		finishAd(false);
		return false;
	}

	/**
	 * With a callback, success maps to onSuccess and failure to onError with empty strings,
	 * followed by finish; without one, a CLOSE event is reported. The layout is released in both
	 * cases.
	 */
	public final void finishAd(boolean success) {
		if (adCallback != null) {
			if (success) {
				 adCallback.onSuccess();
			} else {
				adCallback.onError("", "");
			}
			adCallback.finish();
		} else {
			AdItem.reportEvent(TextDecoder.decode(new byte[]{}, 163), AdItem.SplashEvent.CLOSE, codeId);
		}
		releaseAd();
	}

	/**
	 * Forwards a click to the callback, or reports a CLICK event for codeId when there is none.
	 */
	public final void handleAdClick(AdItem callback) {
		LogUtil.debugTrace(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 61));
		if (callback != null) {
			callback.onClick();
		} else {
			AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 14), AdItem.SplashEvent.CLICK, codeId);
		}
	}

	/**
	 * Reads the label of the running package from the package manager; shown beside the icon in
	 * the portrait layout.
	 */
	public final String getAppName(Activity mContext) {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = mContext.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		String applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
		return applicationName;
	}

	/**
	 * 获取应用程序的icon图标
	 **/
	public final Bitmap getAppIconBitmap(Activity mContext) {
		PackageManager pm = null;
		ApplicationInfo applicationInfo = null;
		try {
			pm = mContext.getPackageManager();
			applicationInfo = pm.getApplicationInfo(mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		Drawable applicationIcon = pm.getApplicationIcon(applicationInfo);
		Bitmap bitmap;
		// Adaptive icons on API 26+ are not BitmapDrawables, so they are drawn onto an ARGB_8888
		// bitmap at their intrinsic size; any other icon is cast to BitmapDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				&& applicationIcon instanceof AdaptiveIconDrawable) {
			AdaptiveIconDrawable adaptiveIcon = (AdaptiveIconDrawable) applicationIcon;
			bitmap = Bitmap.createBitmap(adaptiveIcon.getIntrinsicWidth(),
					adaptiveIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			adaptiveIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			adaptiveIcon.draw(canvas);
		} else {
			bitmap = ((BitmapDrawable) applicationIcon).getBitmap();
		}
		return bitmap;
	}

	/**
	 * Uses only the first image URL; loadFeedAd checks that the list is non-empty and that the URL
	 * is non-null before calling this. A failed download ends the ad as a failure.
	 */
	public final void loadAdImage(Activity activity, TTNativeAd ad) {
		LogUtil.debugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 160));
		ImageLoader.getDefault().loadBitmapWithDefault(activity,
				ad.getImageList().get(0).getImageUrl(), new ImageLoader.LoadCallback() {
					@Override
					public void onLoadFail(String url, String errorMsg) {
						LogUtil.debugLog(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 172));
						finishAd(false);
					}

					@Override
					public void onLoadSuccess(String url, Bitmap bitmap) {
						renderAdView(activity, ad, bitmap);
						LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 139));
					}
				});
	}

	public final void renderAdView(Activity activity, TTNativeAd ad, Bitmap bitmap) {
		// The layout may already be released when the image arrives, for example after the
		// countdown finished; nothing is drawn then.
		if (adRootLayout == null)
			return;
		countDownView.startCountdown();
		countDownView.bringToFront();
		// A landscape screen or a tall image uses the full image view. For example, a 720x1280
		// image on a portrait screen goes here, while a 1280x720 one takes the else branch.
		if (!isPortrait || bitmap.getHeight() > bitmap.getWidth()) {
			landscapeImageView.setImageBitmap(bitmap);
		} else {
			// Wide image on a portrait screen: scale it to 90% of the screen width and show the app icon and name
			adRootLayout.setBackgroundResource(R.drawable.anp);
			WindowManager wm = activity.getWindowManager();
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			// For a 1080-pixel-wide screen the width is 972, and a 1280x720 image gets a height of
			// 972*720/1280 = 546 after integer division, which keeps the aspect ratio.
			final int myWidth = dm.widthPixels * 9 / 10;
			final int myheight = myWidth * bitmap.getHeight() / bitmap.getWidth();
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(myWidth, myheight);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			portraitImageView.setLayoutParams(params);
			portraitImageView.setImageBitmap(bitmap);
			appIconBackground.setVisibility(View.VISIBLE);
			appIconView.setImageBitmap(getAppIconBitmap(activity));
			appNameView.setText(getAppName(activity));
		}
		// The promo banner placed in adContainer during inflation is hidden once the real image is
		// shown.
		adContainer.setVisibility(View.INVISIBLE);
		adLabelView.setVisibility(View.VISIBLE);
		closeView.setVisibility(View.VISIBLE);
		countDownView.setVisibility(View.VISIBLE);
		// The whole root serves as both container and clickable view, and clicks and impressions
		// are forwarded to handleAdClick and handleAdShow.
		ad.registerViewForInteraction(adRootLayout, adRootLayout,
				new TTNativeAd.AdInteractionListener() {

					@Override
					public void onAdClicked(View view, TTNativeAd ad) {
						handleAdClick(adCallback);
					}

					@Override
					public void onAdCreativeClick(View view, TTNativeAd ad) {
						handleAdClick(adCallback);
					}

					@Override
					public void onAdShow(TTNativeAd ad) {
						handleAdShow(adCallback);
						LogUtil.debugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 99));
					}
				});
		return;
	}

	/**
	 * Renders a bitmap the caller already has, without an SDK load. If a layout is already
	 * showing, only this callback is told of the failure and the current ad is left alone.
	 */
	public void showAdWithListener(ActivityHost container, TTNativeAd ad, AdItem callback, Bitmap bitmap) {
		if (!inflateAdLayout(AdSdkManager.getInstance().getLastActivity(), container)) {
			callback.onError("", TextDecoder.decode(new byte[]{}, 207));
			callback.finish();
			return;
		}
		adReady = true;
		adCallback = callback;
		renderAdView(AdSdkManager.getInstance().getLastActivity(), ad, bitmap);
	}

	public final boolean inflateAdLayout(Activity activity, ActivityHost container) {
		// Returns false when an ad layout is already attached, which is how overlapping ads are
		// refused.
		if (adRootLayout != null)
			return false;
		isPortrait = DeviceUtils.isPortrait(activity);
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		adRootLayout = (RelativeLayout) layoutInflater.inflate(R.layout.ad_render, null);
		// Attaches the layout through the host when one is given; otherwise it is added to the
		// overlay container, filling it.
		if (container != null) {
			container.showMessage(adRootLayout, StringDecoder.decode(new byte[]{}, 230));
		} else {
			OverlayAdManager.getInstance()
					.getContainer(TextDecoder.decode(new byte[]{}, 218))
					.addView(adRootLayout, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		adContainer = (RelativeLayout) adRootLayout.findViewById(R.id.ad_container);
		View simpleView = PromoBanner.getInstance()
				.createSimpleView(AdSdkManager.getInstance().getLastActivity(), false);
		LogUtil.debugMessage(HeadlineAdAdapter.TAG,
				TextDecoder.decode(new byte[]{}, 202) + (adRootLayout == null) + StringDecoder.decode(new byte[]{}, 122)
						+ (simpleView == null));
		// A promo banner fills the container as a placeholder until renderAdView hides it.
		adContainer.addView(simpleView);
		closeView = (ImageView) adRootLayout.findViewById(R.id.uh8);
		adLabelView = (ImageView) adRootLayout.findViewById(R.id.kc_);
		countDownView = (CountdownCircleView) adRootLayout.findViewById(R.id.ejj);
		landscapeImageView = (ImageView) adRootLayout.findViewById(R.id.ze7);
		portraitImageView = (ImageView) adRootLayout.findViewById(R.id.zgr);
		appIconBackground = (ImageView) adRootLayout.findViewById(R.id.zgz);
		appIconView = (ImageView) adRootLayout.findViewById(R.id.nsa);
		appNameView = (TextView) adRootLayout.findViewById(R.id.dmg);
		// When the countdown completes, the ad is ended as a success even if no image was ever
		// rendered.
		countDownView.setCountDownTimerListener(new CountdownCircleView.CountdownListener() {
			@Override
			public void onFinish3() {
				LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 21));
				finishAd(true);
			}

			@Override
			public void onReset() {
				LogUtil.debugTrace(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 27));
			}
		});
		bindCountDownClick();
		// The countdown runs from inflation but stays hidden, along with the label and close
		// views, until renderAdView starts it again and makes them visible.
		countDownView.startCountdown();
		countDownView.bringToFront();
		countDownView.setVisibility(View.INVISIBLE);
		adLabelView.setVisibility(View.INVISIBLE);
		closeView.setVisibility(View.INVISIBLE);
		return true;
	}

	/**
	 * Forwards an impression to the callback, or reports a SHOW event when there is none.
	 */
	public final void handleAdShow(AdItem callback) {
		LogUtil.debugTrace(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 118));
		adReady = true;
		if (callback != null) {
			callback.onShow();
		} else {
			AdItem.reportEvent(TextDecoder.decode(new byte[]{}, 214), AdItem.SplashEvent.SHOW, codeId);
		}
	}

	/**
	 * Requests one ad whose accepted image size matches the screen orientation; codeId is kept for
	 * the event reports made by other methods.
	 */
	public final void loadFeedAd(Activity activity, final String codeId) {
		AdSlot adSlot;
		if (isPortrait) {
			adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920)
					.setAdCount(1).build();// 1080*1920 if screen portrait.
		} else {
			adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1920, 1080)
					.setAdCount(1).build();// 1920*1080 if screen landscape
		}
		this.codeId = codeId;
		TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
			@Override
			public void onError(int code, String message) {
				LogUtil.debugLog(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 98) + message);
				finishAd(false);
			}

			@Override
			public void onFeedAdLoad(List<TTFeedAd> ads) {
				// A LOAD event is reported for every successful response, before its contents are
				// checked.
				AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 85), AdItem.SplashEvent.LOAD, codeId);
				if (ads == null || ads.isEmpty() || ads.get(0) == null) {
					LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 12));
					finishAd(false);
					return;
				}
				LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 151));
				TTNativeAd ad = ads.get(0);
				// If the first ad has no usable image, nothing more happens here, and the
				// countdown started at inflation still ends the ad.
				if (ad.getImageList() != null && ad.getImageList().size() > 0
						&& ad.getImageList().get(0).getImageUrl() != null) {
					loadAdImage(activity, ad);
					if (adCallback == null) {
						AdItem.reportEvent(TextDecoder.decode(new byte[]{}, 156), AdItem.SplashEvent.LOAD_FAIL, codeId);
					}
				}

			}
		});
	}
}
