/*
 * Handles the result of the one-ad request that NativeAdBinder.loadAd makes for a single AdItem.
 * On success it takes the first ad, records it in ReportCache and the binder's adCache, and fills
 * a NativeAdData with text, icon, logo, and images or a media view chosen by pattern type. It then
 * wires a NativeRegisterCallback for later view binding and a close callback that destroys the SDK
 * data. Bidding items report the eCPM and wait for AdPriceCallback, while other items get the
 * NativeAdData attached at once. Missing content or an empty result ends in item.notifyFail.
 */
package ad.nativeexpress;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import ads.bridge.core.AdSdkManager;
import app.image.bitmap.loader.ImageLoader;
import app.assetconfig.reflect.BitmapUtils;
import app.assetconfig.reflect.LogUtil;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.nativead.view.NativeAdData;
import ad.nativeview.util.AdViewHelper;
import ad.nativeview.util.DrawableRes2;
import app.util.crypto.StringDecryptKt;

public class NativeLoadListener implements NativeADUnifiedListener {

    public final NativeAdBinder binder;
    public final AdItem item;

    public NativeLoadListener(final NativeAdBinder binder, final AdItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void onADLoaded(final List<NativeUnifiedADData> list) {
        // The timeout is cancelled before anything else, so the item is not timed out while the
        // result is processed.
        item.cancelTimeout();
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 236), item.getAdType() + StringDecryptKt.decrypt(new byte[]{}, 147));
        // Only the first ad is used, and loadAd asks for one.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            final NativeUnifiedADData data = list.get(0);
            if (data != null) {
                if (data.getExtraInfo() != null) {
                    // An extra is copied from the SDK's extra info map only when the value under
                    // the decoded key is non-empty.
                    if (!TextUtils.isEmpty((String)data.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 31)))) {
                        item.setExtra(StringDecryptKt.decrypt(new byte[]{}, 150), (String)data.getExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 248)));
                    }
                }

                if (data != null) {
                    String apkInfoUrl = data.getApkInfoUrl();
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 117)+apkInfoUrl);
                    // Bidding items record the SDK's eCPM and others the item's fallback eCPM,
                    // both as strings.
                    ReportCache.addRecord(item, apkInfoUrl, item.isBidding() ? (data.getECPM() + "") : (item.getFallbackEcpm() + ""));
                }

                // Cached by ad id so that clearTimeOutAd and AdPriceCallback.onFail can find it
                // and drop it.
                NativeAdBinder.getAdCache(binder).put(item.getAdId(), data);

                NativeAdData adData = new NativeAdData(OverlayAdManager.getInstance6().getApplication(), item);
                adData.setData(data);
                adData.setTitle(data.getTitle());
                adData.setDesc(data.getDesc());

                String buttonText;
                // The button text depends only on whether the ad is an app ad.
                if (data.isAppAd()) {
                    buttonText = StringDecoder.decode(new byte[]{}, 216);
                } else {
                    buttonText = StringDecryptKt.decrypt(new byte[]{}, 221);
                }
                adData.setButtonText(buttonText);
                Bitmap logoBitmap = BitmapUtils.decodeResource(AdSdkManager.getInstance4().getContext().getResources(), DrawableRes2.baseDrawable);
                // The bundled logo drawable is rebuilt by applyAlpha at 1 percent, which gives
                // alpha 1*255/100 = 2.
                logoBitmap = NativeAdBinder.applyAlpha(logoBitmap, 1);
                adData.setLogoBitmap(logoBitmap);
                AdViewHelper.reportUnifiedAdSize(adData, data);

                // Icon fallback order is icon URL, then image URL, then the first listed image. If
                // all are missing, no icon is set.
                String icon = data.getIconUrl();
                if (icon == null) {
                    icon = data.getImgUrl();
                }
                if (icon == null) {
                    if (data.getImgList() != null && data.getImgList().size() > 0) {
                        icon = data.getImgList().get(0);
                    }
                }
                if (icon != null) {
                    adData.setIconUrl(icon);
                }
                String cover;

                final int adPatternType = data.getAdPatternType();
                String preRenderUrl;
                // The cover URL is the image URL, or else the first listed image. It feeds both
                // the ratio measurement and the image cases below.
                preRenderUrl = data.getImgUrl();
                if (preRenderUrl == null) {
                    if (data.getImgList() != null && data.getImgList().size() > 0) {
                        preRenderUrl = data.getImgList().get(0);
                    }
                }
                if (preRenderUrl != null) {
                    // Measured only while the binder's ratio is still 1.0. The result reaches the
                    // binder asynchronously through ImageLoadCallback.
                    if (NativeAdBinder.getImageRatio(binder) == 1.0F) {
                        new ImageLoader().loadBitmapWithDefault(OverlayAdManager.getInstance6().getApplication(), preRenderUrl, new ImageLoadCallback(this));
                    }
                }

                switch (adPatternType) {
                    // Case 1 has no break, so after logging it falls into case 4 and both use the
                    // single cover image.
                    case 1:
                        LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 198));
                    case 4:
                        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 136), StringDecryptKt.decrypt(new byte[]{}, 137));
                        cover = preRenderUrl;
                        if (cover != null) {
                            List<String> list2 = new ArrayList<String>();
                            list2.add(cover);
                            adData.addImages(list2);
                            adData.setRenderType(StringDecryptKt.decrypt(new byte[]{}, 203));
                        } else {
                            // A missing cover fails the item and returns before any callbacks are
                            // wired.
                            item.notifyFail("", StringDecryptKt.decrypt(new byte[]{}, 162));
                            return;
                        }
                        break;
                    case 3:
                        LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 219));
                        // Pattern 3 takes the whole image list and fails the item when the list is
                        // null or empty.
                        if (data.getImgList() != null && data.getImgList().size() > 0) {
                            adData.addImages(data.getImgList());
                            adData.setRenderType(StringDecoder.decode(new byte[]{}, 218));
                        } else {
                            item.notifyFail("", StringDecryptKt.decrypt(new byte[]{}, 125));
                            return;
                        }
                        break;
                    case 2:
                        // 2为视频
                        LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 97), StringDecryptKt.decrypt(new byte[]{}, 127));
                        cover = preRenderUrl;
                        if (cover != null) {
                            List<String> images = new ArrayList<String>();
                            images.add(cover);
                            adData.addImages(images);
                            adData.setRenderType(StringDecryptKt.decrypt(new byte[]{}, 255));
                        } else {
                            item.notifyFail("", StringDecoder.decode(new byte[]{}, 83));
                            return;
                        }
                        // The video is paused. A NativeAdContainer holding a full-size MediaView
                        // becomes the media view, which findMediaView can locate if the host
                        // places it under the bound root.
                        data.pauseVideo();
                        FrameLayout loading = new NativeAdContainer(OverlayAdManager.getInstance6().getApplication());
                        MediaView mediaView = new MediaView(OverlayAdManager.getInstance6().getApplication());
                        loading.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        adData.setMediaView(loading);
                        break;
                    // Any other pattern type fails the item without caching callbacks.
                    default:
                        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 185), StringDecoder.decode(new byte[]{}, 35));
                        item.notifyFail("", StringDecoder.decode(new byte[]{}, 29));
                        return;
                }
                // Reached only after one of the supported pattern types has filled in the images.
                AdViewHelper.bindExtraInfo(adData, data);
                // Binding is deferred until the host registers views for this NativeAdData.
                adData.setRegisterViewListener(new NativeRegisterCallback(this, data, adData));

                // Closing the item destroys the SDK ad data.
                item.setCloseCallback(new AdItem.CloseCallback() {
                    @Override
                    public void nativeClose() {
                        data.destroy();
                        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 250));
                    }
                });

                if (item.isBidding()) {
                    item.setPriceCallback(new AdPriceCallback(this, adData, data));
                    // An eCPM of -1 fails the item. Any other value is set on the item, and the
                    // outcome comes back later through the AdPriceCallback set above.
                    if (data.getECPM() != -1) {
                        item.setEcpm(data.getECPM());
                    } else {
                        item.notifyFail("", StringDecryptKt.decrypt(new byte[]{}, 77));
                    }
                } else {
                    item.attachAdData(adData);
                }
            }
        } else {
            // A null or empty list, or a null first element, fails the item.
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 114), StringDecryptKt.decrypt(new byte[]{}, 72));
            item.notifyFail("", StringDecryptKt.decrypt(new byte[]{}, 48));
        }

    }

    @Override
    public void onNoAD(final AdError adError) {
        LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 1), StringDecryptKt.decrypt(new byte[]{}, 210)+adError.getErrorCode()+StringDecoder.decode(new byte[]{}, 50)+adError.getErrorMsg());
        // The SDK error code is passed as a string together with its message.
        item.notifyFail(String.valueOf(adError.getErrorCode()),adError.getErrorMsg());
    }
}
