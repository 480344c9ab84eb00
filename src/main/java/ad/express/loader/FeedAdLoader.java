/*
 * Requests one native feed ad per AdItem through BaiduNativeManager and turns the first returned
 * NativeResponse into a NativeAdData. That data carries text, a logo, images, and an optional
 * video view or shake layout. The response is cached in responses under the item's ad id until the
 * host binds views through the RegisterAdCallback or updateCache drops it. Bidding items first
 * report a price and hand over the data only from the onWin callback. Other items get onAdReady as
 * soon as the data is built. Exposure and click events are posted back to the bound root view's
 * thread before reaching the AdItem.
 */
package ad.express.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.lanravex.ads.AdLogConstants;
import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.BitmapUtils;
import app.assetconfig.reflect.LogUtil;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import app.ads.display.AdConfigFetcher;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.util.crypto.StringDecryptKt;

/**
 * 信息流广告
 */
public class FeedAdLoader extends BaseAdManager {
	/**
	 * 按广告 id 缓存的广告响应
	 */
	public SparseArray<NativeResponse> responses = new SparseArray<>();

	/**
	 * Bidding items go through reportBiddingFail, which receives the whole cache together with the
	 * item. Other items only lose their cached response; removing an id that SparseArray does not
	 * hold changes nothing.
	 */
	public void updateCache(AdItem adItem){
		if(adItem.isBidding()){
			reportBiddingFail(responses,adItem);
		}else{
			responses.remove(adItem.getAdId());
		}
	}
    /**
     * 取素材视图，没有时用图片地址（多图时随机取一张）创建图片视图
     */
    public static View createAdView(NativeAdData nativeAdData) {
        // An existing media view, such as the video view set in loadAd, always wins; the image
        // fallback is built only when none is set.
        View adView = nativeAdData.getMediaView();
		if (adView == null) {
			List<String> images = nativeAdData.getImages();
			String url;
			if(images != null && !images.isEmpty()){
				// For three image URLs this picks an index in 0..2, so repeated calls on the same
				// data may show different images.
				int idx = new Random().nextInt(images.size());
				LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 4) + images.size()
						+ StringDecryptKt.decrypt(new byte[]{}, 246) + idx);
				url = images.get(idx);
			} else {
				// With no image list the single image URL is used as it is, even if it is null or
				// empty.
				url = nativeAdData.getImageUrl();
			}
            // The view is built on the application context from AdSdkManager, so it does not
            // depend on any activity.
            UrlImageView imageView = new UrlImageView(AdSdkManager.getInstance().getApplication());
            adView = imageView;
            // FIT_XY stretches the image to the view bounds without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(url);
        }
        return adView;
    }

    /**
     * 摇一摇布局中的内容视图
     */
    public static View createContentView(NativeAdData nativeAdData) {
		// Returns whatever createAdView gives at call time, so it must be called before the shake
		// layout itself becomes the media view.
		return createAdView(nativeAdData);
    }

	/**
	 * 请求百度信息流广告
	 *
	 * @param adItem 广告数据
	 */
	public void loadAd(final AdItem adItem) {
		// A new manager is created for every request, bound to the application context and the
		// item's placement id.
		BaiduNativeManager baiduNativeManager = new BaiduNativeManager(OverlayAdManager.getInstance().getApplication(),
				adItem.getPlacementId());
		RequestParameters requestParameters = new RequestParameters.Builder()
				.downloadAppConfirmPolicy(3).build();
		baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
			@Override
			public void onNativeFail(int reason, String message, NativeResponse response) {
				// The integer reason is passed on as a string error code.
				adItem.reportError(reason + "", message);
				LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 189) + message);
			}

			@Override
			public void onNativeLoad(List<NativeResponse> list) {
				// Success is signalled before the list is checked. An empty list or a null first
				// element then returns with neither onAdReady nor reportError.
				adItem.onLoadSuccess();
				if (list == null || list.size() == 0 || list.get(0) == null) {
					return;
				}
				// Only the first response is used; any further responses in the list are ignored.
				final NativeResponse nativeResponse = list.get(0);
				// Bidding items send the response's eCPM level to Inspent.tjEvent and only log
				// when it is empty. Non-bidding items send the configured price instead.
				if(adItem.isBidding()){
					if(TextUtils.isEmpty(nativeResponse.getECPMLevel())){
						LogUtil.debugLog(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 128));
					}else {
						Inspent.tjEvent(adItem, nativeResponse.getECPMLevel());
					}
				}else{
					Inspent.tjEvent(adItem, "" + adItem.getPrice());
				}
				// Cached before any views exist; registerAd or updateCache removes it again.
				responses.put(adItem.getAdId(), nativeResponse);
				final NativeAdData nativeAdData = new NativeAdData(OverlayAdManager.getInstance().getApplication(),adItem);
				nativeAdData.setData(nativeResponse);
				nativeAdData.setDesc(nativeResponse.getDesc());
				nativeAdData.setTitle(nativeResponse.getTitle());
				nativeAdData.setIconUrl(nativeResponse.getIconUrl());//图标

				//摇一摇视图
				final View shakeView = nativeResponse.renderShakeView(80, 80, new NativeResponse.AdShakeViewListener() {
					@Override
					public void onDismiss() {
						LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 117));
					}
				});

				LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 33) + (shakeView == null));
				// The bitmap decoded from ResourceIds.adLayoutId is scaled to 30 by 30 and becomes
				// the ad logo.
				Bitmap logoBitmap = BitmapFactory.decodeResource(OverlayAdManager.getInstance().getApplication().getResources(), ResourceIds.adLayoutId);
				nativeAdData.setLogoBitmap(BitmapUtils.scaleBitmap(logoBitmap, 30, 30));
				List<String> images = new ArrayList<>();
				// An image URL of five or fewer characters is treated as absent.
				if (nativeResponse.getImageUrl() != null && nativeResponse.getImageUrl().length() > 5) {
					LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 196));
					images.add(nativeResponse.getImageUrl());
					nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 42));
				}
				// A non-empty multi-picture list replaces the single image. The render type then
				// depends on whether the list holds exactly one URL or several.
				if (nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 0) {
					images.clear();
					for (String url : nativeResponse.getMultiPicUrls()) {
						images.add(url);
					}
					LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 74));
					nativeAdData.setRenderType(nativeResponse.getMultiPicUrls().size() == 1
							? StringDecoder.decode(new byte[]{}, 54)
							: StringDecoder.decode(new byte[]{}, 182));
				}
				nativeAdData.addImages(images);
				// A video URL overrides the render type chosen for images and makes the video view
				// the media view.
				if (!TextUtils.isEmpty(nativeResponse.getVideoUrl())) {
					LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 199) + adItem.getPlayMode());
					final XNativeView videoView = new XNativeView(OverlayAdManager.getInstance().getApplication());
					videoView.setNativeItem(nativeResponse);
					videoView.render();
					// Only one play-mode value plays the video with sound; every other value mutes
					// it.
					if (adItem.getPlayMode().equals(StringDecryptKt.decrypt(new byte[]{}, 207))) {
						videoView.setVideoMute(false);
					} else {
						videoView.setVideoMute(true);
					}
					videoView.setShowProgress(true);
					videoView.setProgressBarColor(Color.GRAY);
					videoView.setProgressBackgroundColor(Color.BLACK);
					videoView.setProgressHeightInDp(1);
					nativeAdData.setMediaView(videoView);
					nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 199));
					// Re-rendering on attach and pausing on detach keep playback tied to whether
					// the view is currently on screen.
					videoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
						@Override
						public void onViewAttachedToWindow(View v) {
							videoView.render();//放回页面上时恢复
						}

						@Override
						public void onViewDetachedFromWindow(View v) {
							videoView.pause();//从页面上拿走时停止
						}
					});
					videoView.setNativeVideoListener(new INativeVideoListener() {
						@Override
						public void onCompletion() {
							LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 128));
						}

						@Override
						public void onError() {
							LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 101));
						}

						@Override
						public void onPause() {
							LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 59));
						}

						@Override
						public void onRenderingStart() {
							LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 93));
						}

						@Override
						public void onResume() {
							LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 168));
						}
					});

				}
				if (shakeView != null) {
					// The layout is inflated with the current activity. The shake view is centred
					// at 240 by 240, and RelativeLayout.LayoutParams takes these sizes in pixels.
					View shakeContent = LayoutInflater.from(OverlayAdManager.getInstance().getCurrentActivity()).inflate(R.layout.dnh, null);
					RelativeLayout rlViewBox = shakeContent.findViewById(R.id.xmf);//内容
					View shakeContainer = shakeContent.findViewById(R.id.xdh);//摇一摇
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(240, 240);
					params.addRule(RelativeLayout.CENTER_IN_PARENT);
					// At this point the media view is still the video view or null, so the content
					// box gets the video or a fresh image view. Doing this after
					// setMediaView(shakeContent) would hand the layout to its own child box.
					rlViewBox.addView(FeedAdLoader.createContentView(nativeAdData));
					((RelativeLayout) shakeContainer).addView(shakeView, params);
					nativeAdData.setMediaView(shakeContent);
				}

				// The action text depends only on whether the response needs an app download.
				nativeAdData.setActionText(nativeResponse.isNeedDownloadApp()
						? StringDecoder.decode(new byte[]{}, 21)
						: StringDecoder.decode(new byte[]{}, 5));


				// The host calls registerAd when it binds views. Removing the cached response here
				// means later cache calls for this id find nothing.
				nativeAdData.setRegisterAdCallback(new AdData.RegisterAdCallback() {
					@Override
					public void registerAd(ViewBinder viewBinder, final List<View> clickViewList, FrameLayout.LayoutParams creativeClickViewParams) {
						final View rootView = viewBinder.getRootView();
						responses.remove(adItem.getAdId());
						LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 200) + adItem.getAdId());
						Inspent.tjShowEvent(adItem);
						if(adItem.isBidding()){
							if(nativeResponse != null && !TextUtils.isEmpty(nativeResponse.getECPMLevel())){
								// The eCPM level is parsed as an integer, scaled down by
								// AdConfigFetcher.scaleDown, and sent as the winning price through
								// biddingSuccess.
								int coin = Integer.parseInt(nativeResponse.getECPMLevel());
								int realCoin = AdConfigFetcher.scaleDown(coin);
								nativeResponse.biddingSuccess(BaseAdManager.buildBidParams(StringDecryptKt.decrypt(new byte[]{}, 111), true, realCoin), null);
							}
						}

						// The same click view list is passed for both the regular and the creative
						// click views.
						nativeResponse.registerViewForInteraction(rootView, clickViewList, clickViewList, new NativeResponse.AdInteractionListener() {
							@Override
							public void onADExposureFailed(int reason) {
							}

							@Override
							public void onADExposed() {
								LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 68));
								// Posting to rootView runs the AdItem callbacks on the view's
								// thread, after the SDK callback has returned.
								rootView.post(new Runnable() {
									@Override
									public void run() {
										adItem.onExposed();
									}
								});
							}

							@Override
							public void onADStatusChanged() {
								LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 152));
							}

							@Override
							public void onAdClick() {
								rootView.post(new Runnable() {
									@Override
									public void run() {
										adItem.onClicked();
									}
								});
								LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 207));
							}

							@Override
							public void onAdUnionClick() {
								rootView.post(new Runnable() {
									@Override
									public void run() {
										adItem.onClicked();
									}
								});
								LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 241));
							}
						});
						// The close callback only logs; the cache is not touched on close.
						adItem.registerCloseCallback(new AdItem.CloseCallback() {
							@Override
							public void nativeClose() {
								LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 188));
							}
						});
					}
				});
				// Delivery proceeds only when NativeAdData exposes the data set earlier; otherwise
				// an error with an empty code is reported.
				if (nativeAdData.getAdData() != null) {
					if(adItem.isBidding()){
						// The win and fail callbacks are registered before the price is reported,
						// so a win or a fail that arrives in response is already handled.
						adItem.registerBiddingCallback(new AdItem.BiddingCallback() {
							@Override
							public void onFail() {
								reportBiddingFail(responses,adItem);
							}

							@Override
							public void onWin() {
								adItem.onAdReady(nativeAdData);
							}
						});
						if(nativeResponse != null && !TextUtils.isEmpty(nativeResponse.getECPMLevel())){
							// The price reported for the auction is the raw eCPM level. The win
							// notice in registerAd sends the scaled-down value instead.
							int coin = Integer.parseInt(nativeResponse.getECPMLevel());
							adItem.reportPrice(coin);
						}else{
							adItem.reportError("", StringDecoder.decode(new byte[]{}, 53));
						}
					}else{
						adItem.onAdReady(nativeAdData);
					}
					LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 37));
				} else {
					adItem.reportError("", StringDecoder.decode(new byte[]{}, 8));
					LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 21));
				}
			}

			@Override
			public void onVideoDownloadSuccess() {
				LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 193));
			}

			@Override
			public void onLpClosed() {
				LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 212));
			}

			@Override
			public void onVideoDownloadFailed() {
				LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 149));
			}

			@Override
			public void onNoAd(int reason, String message, NativeResponse response) {
				// Handled like onNativeFail: the reason becomes the error code and the message is
				// passed on.
				adItem.reportError(reason + "", message);
				LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 23) + message);
			}
		});
	}

	/**
	 * 关闭广告
	 *
	 * @param adItem 广告数据
	 */
	public void onClose(final AdItem adItem) {
		// Closing is delegated to the AdItem; the cached response is left as it is.
		LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 134));
		adItem.close();
	}
	
	

}
