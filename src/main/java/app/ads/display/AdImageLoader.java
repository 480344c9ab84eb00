/*
 * Preloads the first image of an ad and records the image's pixel width and height into the extra
 * params of the ad item linked to its AdData. preloadAdImage resolves the AdData through
 * OverlayAdManager and then takes one of three paths. If the ad has image URLs, the first one is
 * fetched asynchronously through BitmapLoader, and the callback stores the bitmap and its size. If
 * it already holds a bitmap, the size is recorded at once. Otherwise it reports a load error
 * unless the ad has alternative content or an exempt source type. Because the fetch completes in a
 * callback, the method returns before the bitmap is set.
 */
package app.ads.display;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import java.util.HashMap;

import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.nativead.view.AdData;
import app.assetconfig.reflect.LogUtil;
import app.image.bitmap.loader.BitmapLoader;
import app.util.crypto.StringDecryptKt;

/**
 * 封装图片广告的图像链接解析和加载处理工作
 *
 */
public class AdImageLoader {

    // 预先加载广告的第一张图片，并记录图片的宽高
    public static void preloadAdImage(final AdItem adItem) {
        // A null item is ignored silently, with no error reported.
        if (adItem != null) {
            // 获取到图片链接，然后进行下载
            final AdData adData = OverlayAdManager.getInstance6().getAdDelegate(adItem);
            // A missing delegate is reported through reportError, not reportLoadError, and stops
            // the preload.
            if (adData == null) {
                adItem.reportError(StringDecryptKt.decrypt(new byte[]{}, 192),
                        StringDecryptKt.decrypt(new byte[]{}, 135), "", "");
                return;
            }
            // Only element 0 is ever fetched, and the cast assumes the list holds strings. A null
            // or empty list falls through to the else-if branches below.
            if (adData.getImageUrls() != null && adData.getImageUrls().size() > 0) {
                final String imageUrl = (String) adData.getImageUrls().get(0);
                BitmapLoader.getDefault().fetchImage(OverlayAdManager.getInstance6().getApplication(), imageUrl,
                        new BitmapLoader.LoadCallback() {
                            @Override
                            public void onLoadSuccess(String url, Bitmap bitmap) {
                                // The first bitmap to arrive wins: a later success for the same
                                // AdData neither replaces it nor records the size again.
                                if (bitmap != null && adData.getBitmap() == null) {
                                    adData.setBitmap(bitmap);

                                    // Size goes into the item returned by adData, which need not
                                    // be the adItem passed in; the log lines below use the
                                    // passed-in item's type and id.
                                    AdItem linkedItem = adData.getAdItem();
                                    if (linkedItem != null) {
                                        HashMap<String, String> bundle = linkedItem.getExtraParams();
                                        if (bundle != null) {
                                            // Sizes are stored as decimal strings in pixels, e.g.
                                            // a 720×1280 bitmap yields "720" and "1280".
                                            String imageWidth = String.valueOf(bitmap.getWidth());
                                            bundle.put(StringDecryptKt.decrypt(new byte[]{}, 90), imageWidth);
                                            String imageHeight = String.valueOf(bitmap.getHeight());
                                            bundle.put(StringDecryptKt.decrypt(new byte[]{}, 106), imageHeight);

                                            LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 103),
                                                    StringDecryptKt.decrypt(new byte[]{}, 162) + adItem.getType() +
                                                    StringDecryptKt.decrypt(new byte[]{}, 38) + adItem.getAdId());
                                            LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 138),
                                                    StringDecryptKt.decrypt(new byte[]{}, 43) + bitmap.getWidth() +
                                                    StringDecryptKt.decrypt(new byte[]{}, 197) + bitmap.getHeight());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onLoadFail(String url, String msg) {
                                // Failure is reported on the passed-in adItem, with the URL and
                                // loader message joined into the detail text.
                                adItem.reportLoadError(StringDecoder.decode(new byte[]{}, 233),
                                        StringDecoder.decode(new byte[]{}, 50) + url
                                                + StringDecoder.decode(new byte[]{}, 20) + msg, "", "");
                            }
                        });
            } else if (adData.getBitmap() != null) {
                // With no image URLs but an existing bitmap, its size is recorded without any
                // download.
                AdItem linkedItem = adData.getAdItem();
                if (linkedItem != null) {
                    HashMap<String, String> bundle = linkedItem.getExtraParams();
                    if (bundle != null) {
                        String imageWidth = String.valueOf(adData.getBitmap().getWidth());
                        bundle.put(StringDecoder.decode(new byte[]{}, 252), imageWidth);
                        String imageHeight = String.valueOf(adData.getBitmap().getHeight());
                        bundle.put(StringDecoder.decode(new byte[]{}, 91), imageHeight);
                    }
                }
            } else if (TextUtils.isEmpty(adData.getAlternativeUrl()) && adData.getAlternativeContent() == null &&
                    !TextUtils.equals(adData.getSourceType(), StringDecryptKt.decrypt(new byte[]{}, 108))) {
                // Reached only with no image URL, no bitmap, no alternative URL or content, and a
                // source type other than the exempt one.
                adItem.reportLoadError(StringDecoder.decode(new byte[]{}, 62),
                        StringDecoder.decode(new byte[]{}, 192), "", "");
            }
        }
    }
}
